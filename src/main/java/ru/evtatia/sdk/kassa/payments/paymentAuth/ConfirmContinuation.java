/*
 * Resumption frame for DelayedAuthGateway.confirm, keeping the latest result, a label and a
 * payment option field between suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;

public final class ConfirmContinuation extends ContinuationImpl {
    public PaymentOption paymentOption;
    public Object result;
    public final DelayedAuthGateway repository;
    public int label;

    public ConfirmContinuation(DelayedAuthGateway delayedAuthGateway, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = delayedAuthGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; confirm is then re-entered with null and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.confirm(null, this);
    }
}
