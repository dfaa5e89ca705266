/*
 * Adapts the stdlib suspend lambda to subclasses whose copies take an a5.Continuation completion.
 * The stdlib calls the final create with its own Continuation. That override turns the completion
 * into an a5.Continuation and forwards it to the abstract create that subclasses implement.
 */
package c5;

import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's SuspendLambda under the name the Java suspend lambdas extend. They create their copies
 * with a5.Continuation, so the stdlib's create hands its completion over as one.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements a5.Continuation {
    public SuspendLambda(int arity, a5.Continuation completion) {
        super(arity, completion);
    }

    public abstract a5.Continuation create(Object value, a5.Continuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The cast through Object lets the a5.Continuation copy be returned as the stdlib's type.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, wrap(completion));
    }

    @SuppressWarnings("unchecked")
    private static a5.Continuation wrap(kotlin.coroutines.Continuation<?> completion) {
        // A completion that already is an a5.Continuation is passed through without an adapter.
        if (completion instanceof a5.Continuation) {
            return (a5.Continuation) completion;
        }
        kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) completion;
        // Otherwise an adapter forwards the context and every resumption to the original
        // completion, so results still reach it.
        return new a5.Continuation() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
