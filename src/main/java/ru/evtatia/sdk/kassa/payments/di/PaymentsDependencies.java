/*
 * Bundles the payments dependencies into one object with final fields: an API client, a context
 * factory, a payment module, a contract factory and several providers. The constructor only stores
 * each argument in the matching field. Most fields share the Provider type, so swapping two
 * arguments of that type still compiles, and arguments must be passed in the declared order.
 */
package ru.evtatia.sdk.kassa.payments.di;

import client.ApiClient;

import inject.InstanceFactory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.contract.di.ContractFactory;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule;

public final class PaymentsDependencies {

    public final ApiClient apiClient;

    public final InstanceFactory contextProvider;

    /**
     * Providers are stored as given, and nothing here calls get on them, so no dependency is built
     * when this object is constructed.
     */
    public final Provider paymentsRepository;

    public final Provider configRepository;

    public final Provider tokenStorage;

    public final Provider analytics;

    public final Provider httpClient;

    public final PaymentModule paymentsModule;

    public final Provider logger;

    public final ContractFactory contractModule;

    public final Provider settingsProvider;

    public PaymentsDependencies(
            ApiClient apiClient,
            InstanceFactory contextProvider,
            Provider paymentsRepository,
            Provider configRepository,
            Provider tokenStorage,
            Provider analytics,
            Provider httpClient,
            PaymentModule paymentsModule,
            Provider logger,
            ContractFactory contractModule,
            Provider settingsProvider
    ) {
        this.apiClient = apiClient;
        this.contextProvider = contextProvider;
        this.paymentsRepository = paymentsRepository;
        this.configRepository = configRepository;
        this.tokenStorage = tokenStorage;
        this.analytics = analytics;
        this.httpClient = httpClient;
        this.paymentsModule = paymentsModule;
        this.logger = logger;
        this.contractModule = contractModule;
        this.settingsProvider = settingsProvider;
    }
}
