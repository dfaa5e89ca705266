/*
 * Resumption frame for PaymentAuthChecker.check, keeping the latest result, a label, a retry flag
 * and a checker slot.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class CheckerContinuation extends ContinuationImpl {
    public PaymentAuthChecker cachedChecker;
    public boolean isRetry;
    public Object result;
    public final PaymentAuthChecker checker;
    public int label;

    public CheckerContinuation(PaymentAuthChecker paymentAuthChecker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.checker = paymentAuthChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed before check is re-entered with null, false and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.checker.check(null, false, this);
    }
}
