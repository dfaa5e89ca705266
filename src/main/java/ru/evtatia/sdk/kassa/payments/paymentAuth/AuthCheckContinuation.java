/*
 * Resumption frame for PaymentAuthInteractor.check, keeping the latest result, a label and an
 * interactor slot between suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthCheckContinuation extends ContinuationImpl {
    public PaymentAuthInteractor cachedInteractor;
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthCheckContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed before check is re-entered with this frame, null
        // and false.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.check(this, null, false);
    }
}
