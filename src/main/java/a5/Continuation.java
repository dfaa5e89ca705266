package a5;

/**
 * Kotlin's Continuation as the Java callers name it.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
