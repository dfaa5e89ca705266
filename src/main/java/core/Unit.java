package core;

/**
 * Kotlin's Unit as the SBP collectors name it (core.Unit.INSTANCE).
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
