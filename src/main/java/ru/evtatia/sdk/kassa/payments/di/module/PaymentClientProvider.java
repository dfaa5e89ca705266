package ru.evtatia.sdk.kassa.payments.di.module;

import client.ApiClient;

import inject.Factory;
import inject.InstanceFactory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.paymentAuth.ApiPaymentAuthTypeGateway;

/**
 * The order of the arguments picks the object: the API client first gives the card gateway,
 * the API client last the payment client.
 */
public final class PaymentClientProvider implements Factory {

    public final Object module;

    public final Provider apiClientProvider;

    public final InstanceFactory testParametersProvider;

    public final InstanceFactory contextProvider;

    public final boolean card;

    public PaymentClientProvider(Object module, Provider apiClientProvider, InstanceFactory testParametersProvider, InstanceFactory contextProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.testParametersProvider = testParametersProvider;
        this.contextProvider = contextProvider;
        this.card = true;
    }

    public PaymentClientProvider(Object module, InstanceFactory testParametersProvider, InstanceFactory contextProvider, Provider apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.testParametersProvider = testParametersProvider;
        this.contextProvider = contextProvider;
        this.card = false;
    }

    @Override
    public final Object get() {
        ApiClient apiClient = (ApiClient) apiClientProvider.get();
        // A card payment asks the API whether its sum needs a code.
        if (card) return new ApiPaymentAuthTypeGateway(apiClient.api);
        return apiClient.api;
    }
}
