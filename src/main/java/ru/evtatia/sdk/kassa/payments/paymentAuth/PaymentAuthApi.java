/*
 * Suspending contract: authorize takes a payment option and a string, confirm takes the option
 * alone.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import a5.Continuation;
import c5.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;

public interface PaymentAuthApi {
    Object authorize(PaymentOption paymentOption2, String str, ContinuationImpl continuationImpl);

    Object confirm(PaymentOption paymentOption2, Continuation continuation);
}
