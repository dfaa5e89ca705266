/*
 * Resumption frame for PaymentAuthInteractor.authorize, keeping the latest result, a label, a
 * session token and an interactor slot between suspensions.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class AuthSessionContinuation extends ContinuationImpl {
    public PaymentAuthInteractor cachedInteractor;
    public String sessionToken;
    public Object result;
    public final PaymentAuthInteractor interactor;
    public int label;

    public AuthSessionContinuation(PaymentAuthInteractor paymentAuthInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; authorize is re-entered with null for both
        // leading arguments.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.authorize(null, null, this);
    }
}
