package encoding;

/**
 * A named field of an encoded object (Firebase's FieldDescriptor). The writer reads only its name;
 * the library's own interfaces have many more members than the writer implements, so this package
 * holds just the ones it uses.
 */
public final class FieldSpec {
    public final String name;

    public FieldSpec(String name) {
        this.name = name;
    }
}
