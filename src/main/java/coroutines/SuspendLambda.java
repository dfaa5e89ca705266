package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A suspend lambda as the SBP collectors extend it. They also implement the app's raw
 * BinaryFunction, which Java will not mix with the stdlib SuspendLambda's Function<Object>, so this
 * one stands alone: create makes the copy for a value, invokeSuspend runs it, and a resumption hands
 * invokeSuspend's result on to the completion.
 */
public abstract class SuspendLambda implements continuation.Continuation {
    private final continuation.Continuation completion;

    @SuppressWarnings("unused")
    public SuspendLambda(int arity, continuation.Continuation completion) {
        this.completion = completion;
    }

    public abstract continuation.Continuation create(Object value, continuation.Continuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
