/*
 * Appends a suffix to a class's binary name as getName returns it.
 */
package helpers;

public final class ClassNames {
    private ClassNames() {
    }

    public static String nameWithSuffix(Class<?> type, String suffix) {
        return type.getName() + suffix;
    }
}
