package continuation;

/**
 * Kotlin's Continuation as the SBP collectors name it.
 */
public interface Continuation extends a5.Continuation {
}
