package encoding;

/** Writes a value as one JSON value (Firebase's ValueEncoder). */
public interface ValueTypeEncoder<T> extends TypeEncoder<T, ValueContext> {
}
