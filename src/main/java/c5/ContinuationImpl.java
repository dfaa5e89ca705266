package c5;

/**
 * Kotlin's ContinuationImpl under the name the Java continuations extend; the stdlib class is
 * internal to Kotlin but public to Java.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements a5.Continuation {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
