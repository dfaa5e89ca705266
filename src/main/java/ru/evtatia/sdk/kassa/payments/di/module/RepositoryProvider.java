package ru.evtatia.sdk.kassa.payments.di.module;

import client.ApiClient;

import inject.Factory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi;
import ru.evtatia.sdk.kassa.payments.paymentAuth.DefaultAuthExecutor;

/**
 * kind 0: the token module's repository, kind 1: the wallet (from authModule), kind 2: the API
 * client (from the context).
 */
public final class RepositoryProvider implements Factory {

    public final Object module;

    public final Provider dependency;

    public final int kind;

    public RepositoryProvider(Object module, Provider dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }

    public RepositoryProvider(Object module, int kind) {
        this(module, null, kind);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Says whether a sum needs a code without asking the API.
                return new DefaultAuthExecutor();
            case 1:
                // The wallet restores the sign-in that authModule's loader reads.
                return dependency.get();
            default:
                // One client per graph, all on the one payment API.
                return new ApiClient(PaymentsApi.shared);
        }
    }
}
