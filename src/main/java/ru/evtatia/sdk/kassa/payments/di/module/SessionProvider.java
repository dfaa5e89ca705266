/*
 * Hands out the session token from sessionTokenProvider as the payment session, whatever the kind.
 * The monitor and failure-mapper providers are stored but get() never reads them.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import inject.Factory;
import inject.Provider;

/** kind 0: the payment session, known by its session token. */
public final class SessionProvider implements Factory {

    public final Object module;

    public final Provider monitorProvider;

    public final Provider sessionTokenProvider;

    public final Provider apiFailureMapperProvider;

    public final int kind;

    public SessionProvider(Object module, Provider monitorProvider, Provider sessionTokenProvider, Provider apiFailureMapperProvider, int kind) {
        this.module = module;
        this.monitorProvider = monitorProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.apiFailureMapperProvider = apiFailureMapperProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each call asks the token provider again. If that provider builds
        // a new value per call, each call yields a different session.
        return sessionTokenProvider.get();
    }
}
