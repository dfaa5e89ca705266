package encoding;

/** Writes a value as the fields of a JSON object (Firebase's ObjectEncoder). */
public interface ObjectTypeEncoder<T> extends TypeEncoder<T, ObjectContext> {
}
