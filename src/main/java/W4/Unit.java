package W4;

/**
 * Kotlin's Unit as the Java callers name it (W4.Unit.INSTANCE).
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
