/*
 * Resumption frame for PaymentAuthInteractor.poll, holding the latest result and a label between
 * suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthPollContinuation extends ContinuationImpl {
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthPollContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; poll is then re-entered with null and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.poll(null, this);
    }
}
