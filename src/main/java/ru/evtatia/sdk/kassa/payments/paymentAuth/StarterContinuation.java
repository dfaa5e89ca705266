/*
 * Resumption frame for AuthProcessor.process, keeping the latest result, a label, a retry flag and
 * a processor slot.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import c5.ContinuationImpl;

public final class StarterContinuation extends ContinuationImpl {
    public AuthProcessor cachedStarter;
    public boolean isRetry;
    public Object result;
    public final AuthProcessor starter;
    public int label;

    public StarterContinuation(AuthProcessor authProcessor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.starter = authProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed before process is re-entered with this frame,
        // null and false.
        this.label |= Integer.MIN_VALUE;
        return this.starter.process(this, null, false);
    }
}
