/*
 * Supplies the list of payment methods for the screens, and the two constructors pick the
 * behaviour. The five-argument form lists every PaymentMethodType value. The four-argument form
 * takes a list from its first provider and returns it as a read-only view.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import inject.Factory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.PaymentMethodType;

/**
 * kind 0: the ways to pay the SDK offers; the four-argument form wraps that list so the screens
 * can't change it.
 */
public final class PaymentOptionsProvider implements Factory {

    public final Object module;

    public final Provider first;

    public final Provider second;

    public final Provider third;

    /**
     * Set by which constructor was used, never by kind. It is true only for the four-argument
     * form, whose get() reads first and leaves second and third alone.
     */
    public final boolean wrapped;

    public PaymentOptionsProvider(Object module, Provider authModule, Provider loggerProvider, Provider tokenizerProvider, int kind) {
        this.module = module;
        this.first = authModule;
        this.second = loggerProvider;
        this.third = tokenizerProvider;
        this.wrapped = false;
    }

    public PaymentOptionsProvider(Object module, Provider paymentOptionsProvider, Provider authModule, Provider testParametersProvider) {
        this.module = module;
        this.first = paymentOptionsProvider;
        this.second = authModule;
        this.third = testParametersProvider;
        this.wrapped = true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object get() {
        // This is a view, so adding or setting through it throws UnsupportedOperationException,
        // while later changes to the source list still show. If first returns something other than
        // a List, the cast fails here with ClassCastException.
        if (wrapped) return Collections.unmodifiableList((List<PaymentMethodType>) first.get());
        // values() gives a fresh array on each call, so each list is new. The list keeps
        // declaration order, and Arrays.asList allows set but not add or remove.
        return Arrays.asList(PaymentMethodType.values());
    }
}
