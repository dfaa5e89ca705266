package ru.evtatia.sdk.kassa.payments.paymentAuth;

import a5.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

/**
 * Contract for a suspendable call taking an amount and a boolean flag.
 */
public interface AuthExecutor {
    Object execute(Continuation continuation, Amount amount, boolean z);
}
