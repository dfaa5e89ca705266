/*
 * Resumption frame for DelayedAuthGateway.authorize, with fields for a payment option and session
 * token next to the latest result and label.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;

public final class AuthorizeContinuation extends ContinuationImpl {
    public PaymentOption paymentOption;
    public String sessionToken;
    public Object result;
    public final DelayedAuthGateway repository;
    public int label;

    public AuthorizeContinuation(DelayedAuthGateway delayedAuthGateway, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = delayedAuthGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; authorize is re-entered with null for the
        // option and token and this frame last.
        this.label |= Integer.MIN_VALUE;
        return this.repository.authorize(null, null, this);
    }
}
