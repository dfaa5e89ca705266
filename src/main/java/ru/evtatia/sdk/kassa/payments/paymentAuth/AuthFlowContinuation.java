/*
 * Resumption frame for PaymentAuthInteractor.flow, holding the latest result and a label between
 * suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthFlowContinuation extends ContinuationImpl {
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthFlowContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; flow is then re-entered with this frame as its
        // only argument.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.flow(this);
    }
}
