package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

/**
 * The frames of the auth (StarterContinuation, AuthStepContinuation...) take a ContinuationImpl as
 * their completion; a caller's plain continuation is wrapped in this one, which hands the result
 * straight on.
 */
final class CallerContinuation extends ContinuationImpl {
    private CallerContinuation(kotlin.coroutines.Continuation<Object> caller) {
        super(caller);
    }

    static ContinuationImpl of(kotlin.coroutines.Continuation<Object> caller) {
        return caller instanceof ContinuationImpl ? (ContinuationImpl) caller : new CallerContinuation(caller);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
