/*
 * Resumption frame for PaymentAuthInteractor.complete, keeping the latest result, a label and an
 * interactor slot between suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthCompleteContinuation extends ContinuationImpl {
    public PaymentAuthInteractor cachedInteractor;
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthCompleteContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed before complete is re-entered with null and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.complete(null, this);
    }
}
