package app.base;

/** Values that Constants copies once when it loads; nothing sets them yet. */
public final class ColorValue {
    public static int intValue;
    public static long defaultTimeout;

    private ColorValue() {
    }
}
