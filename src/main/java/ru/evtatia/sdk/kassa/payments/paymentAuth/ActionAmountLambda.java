/*
 * A two-argument suspend lambda that, when run, dispatches a ProcessAuthParams action built from
 * the captured amount and save-card flag to the captured store. Its first argument is cast in
 * invoke but never read, so only the captured values shape the action.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import app.functions.Function2;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.march.MarchStoreFactory;

public final class ActionAmountLambda extends c5.SuspendLambda implements Function2 {
    public final MarchStoreFactory store;
    public final boolean saveCard;
    public final Amount amount;

    public ActionAmountLambda(MarchStoreFactory marchStoreFactory, boolean z, Amount amount, a5.Continuation continuation) {
        super(2, continuation);
        this.store = marchStoreFactory;
        this.saveCard = z;
        this.amount = amount;
    }

    @Override
    public final a5.Continuation create(Object obj, a5.Continuation continuation) {
        // Each call builds a new instance bound to the given continuation, carrying over the same
        // store, flag and amount, so one lambda can be started many times.
        return new ActionAmountLambda(this.store, this.saveCard, this.amount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((ActionAmountLambda) create((z6.v_2) obj, (a5.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming result holds a failure, so a failed resumption never
        // dispatches anything.
        kotlin.ResultKt.throwOnFailure(obj);
        this.store.dispatch(new ProcessAuthParams(this.amount, this.saveCard));
        return kotlin.Unit.INSTANCE;
    }
}
