package ru.evtatia.sdk.kassa.payments.payment;

import ru.evtatia.sdk.kassa.payments.model.PaymentModel;

/** Reads and replaces the payment the screens work on. */
public interface PaymentModelAccess {

    PaymentModel getModel();

    void setModel(PaymentModel paymentModel);
}
