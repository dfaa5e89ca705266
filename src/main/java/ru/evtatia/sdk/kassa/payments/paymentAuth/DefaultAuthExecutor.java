/*
 * AuthExecutor whose execute ignores its continuation, amount and flag and returns at once, never
 * suspending.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import a5.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentResult;
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams;

public final class DefaultAuthExecutor implements AuthExecutor {
    @Override
    public final Object execute(Continuation continuation, Amount amount, boolean z) {
        // Every call builds a new PaymentResult from the same fixed parameters, so the output
        // never depends on input.
        return new PaymentResult(new PaymentResultParams(15, 4, new Integer(3), new Integer(3)));
    }
}
