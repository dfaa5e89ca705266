/*
 * Resumption frame for PaymentAuthInteractor.cancel, holding the latest result and a label between
 * suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthCancelContinuation extends ContinuationImpl {
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthCancelContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; cancel is then re-entered with this frame, null
        // and false.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.cancel(this, null, false);
    }
}
