/*
 * Factory that builds one of two fresh objects on each get call. Which object it builds is chosen
 * by the variant number fixed in the constructor.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import inject.Factory;

import states.EmailConfirmInit;

import features.FeatureModule;

import ru.evtatia.sdk.kassa.payments.model.PaymentOptionListState;
import ru.evtatia.sdk.kassa.payments.payment.PaymentStateStore;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListHolder;

public final class PaymentStateProvider implements Factory {

    public final FeatureModule module;

    public final int variant;

    public PaymentStateProvider(FeatureModule module, int variant) {
        this.variant = variant;
        this.module = module;
    }

    @Override
    public final Object get() {
        // variant 0 builds the payment state store, any other value the option list holder
        switch (variant) {
            // Every call creates a separate store, and each store starts with its state set to
            // EmailConfirmInit.
            case 0:
                PaymentStateStore paymentStateStore = new PaymentStateStore();
                paymentStateStore.state = EmailConfirmInit.INSTANCE;
                return paymentStateStore;
            // Every variant other than 0 lands here, including 1 and any unexpected value. Each
            // call returns a new holder whose options start as a PaymentOptionListState built from
            // null and two false flags.
            default:
                PaymentOptionListHolder paymentOptionListHolder = new PaymentOptionListHolder();
                paymentOptionListHolder.options = new PaymentOptionListState(null, false, false);
                return paymentOptionListHolder;
        }
    }
}
