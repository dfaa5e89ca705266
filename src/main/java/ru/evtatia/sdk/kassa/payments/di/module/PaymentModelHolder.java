/*
 * Mutable holder for a payment model. getModel returns whatever setModel last stored, or null
 * before any setModel call.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.model.PaymentModel;
import ru.evtatia.sdk.kassa.payments.payment.PaymentModelAccess;

public final class PaymentModelHolder implements PaymentModelAccess {

    public PaymentModel model;

    @Override
    public final PaymentModel getModel() {
        return model;
    }

    @Override
    public final void setModel(PaymentModel paymentModel) {
        this.model = paymentModel;
    }
}
