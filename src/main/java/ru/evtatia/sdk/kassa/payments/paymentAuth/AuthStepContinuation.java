/*
 * Resumption frame for PaymentAuthInteractor.step, holding the latest result and a label between
 * suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthStepContinuation extends ContinuationImpl {
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthStepContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; step is then re-entered with null and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.step(null, this);
    }
}
