/*
 * Coroutine lambda that reacts to each Sbp state. A success state passes its bank id and payment
 * id to the success callback, and a fallback state fires the fallback callback. Any other state is
 * ignored. create binds both callbacks to a fresh instance that carries the incoming state, and
 * invoke builds and runs that instance in one step.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

import callback.SuccessCallback;

import continuation.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import app.functions.BinaryFunction;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpFallback;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpState;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpSuccess;

public final class SbpStateCollector extends coroutines.SuspendLambda implements BinaryFunction {
    public Object state;
    public final SuccessCallback onSuccess;
    public final FallbackCallback onFallback;

    public SbpStateCollector(SuccessCallback onSuccess, FallbackCallback onFallback, Continuation completion) {
        super(2, completion);
        this.onSuccess = onSuccess;
        this.onFallback = onFallback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SbpStateCollector sbpStateCollector = new SbpStateCollector(this.onSuccess, this.onFallback, completion);
        sbpStateCollector.state = value;
        return sbpStateCollector;
    }

    @Override
    public final Object invoke(Object sbpState, Object continuation) {
        return ((SbpStateCollector) create((SbpState) sbpState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SbpState sbpState = (SbpState) this.state;
        // A success returns early, so the fallback check below is never reached for it and only
        // one callback fires per state.
        if (sbpState instanceof SbpSuccess) {
            SbpSuccess sbpSuccess = (SbpSuccess) sbpState;
            this.onSuccess.invoke(sbpSuccess.bankId, sbpSuccess.paymentId);
            return Unit.INSTANCE;
        }
        if (sbpState instanceof SbpFallback) {
            this.onFallback.invoke();
        }
        // States that are neither success nor fallback reach this line without calling either
        // callback.
        return Unit.INSTANCE;
    }
}
