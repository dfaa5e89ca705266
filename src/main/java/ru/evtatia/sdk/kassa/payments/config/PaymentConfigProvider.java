/*
 * A Factory whose get() builds a fresh PaymentAuthViewModelFactory on every call. It takes the
 * PaymentsApi from paymentClientProvider and shares that one api between the auth-type gateway and
 * the auth checker. A new DelayedAuthGateway is created alongside them.
 */
package ru.evtatia.sdk.kassa.payments.config;

import inject.Factory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi;
import ru.evtatia.sdk.kassa.payments.paymentAuth.ApiPaymentAuthTypeGateway;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthProcessor;
import ru.evtatia.sdk.kassa.payments.paymentAuth.DelayedAuthGateway;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthChecker;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthViewModelFactory;

/** The payment auth screen's store, set up on the payment client. */
public final class PaymentConfigProvider implements Factory {

    public final Object module;

    public final Provider contextProvider;

    public final Provider paymentClientProvider;

    public final Provider testParametersProvider;

    public final Provider authProvider;

    public final Provider apiFailureMapperProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public PaymentConfigProvider(Object module, Provider contextProvider, Provider paymentClientProvider, Provider testParametersProvider, Provider authProvider, Provider apiFailureMapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.paymentClientProvider = paymentClientProvider;
        this.testParametersProvider = testParametersProvider;
        this.authProvider = authProvider;
        this.apiFailureMapperProvider = apiFailureMapperProvider;
    }

    @Override
    public final Object get() {
        // The provided client is cast to PaymentsApi, so any other type throws ClassCastException.
        PaymentsApi api = (PaymentsApi) paymentClientProvider.get();
        // Each call gives a new processor, checker and gateway, so two get() calls share nothing
        // but the api.
        return new PaymentAuthViewModelFactory(new AuthProcessor(new ApiPaymentAuthTypeGateway(api)), new PaymentAuthChecker(api), new DelayedAuthGateway());
    }
}
