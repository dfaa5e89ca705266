/*
 * Builds one of two auth objects on each get() call, chosen by kind. Kind 0 opens the private
 * preferences file named ServiceProvider.PREFERENCES, wraps it in a PreferencesAuthSource and
 * hands that to an AuthDataLoader. Every other kind returns a new DelayedAuthGateway.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import android.content.Context;

import inject.Factory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.paymentAuth.DelayedAuthGateway;
import ru.evtatia.sdk.kassa.payments.userAuth.AuthDataLoader;
import ru.evtatia.sdk.kassa.payments.userAuth.PreferencesAuthSource;

/** kind 0: the saved sign-in loader, kind 1: the gateway that confirms a payment option by password. */
public final class AuthModule implements Factory {

    public final Object module;

    public final Provider contextProvider;

    public final Provider testParametersProvider;

    public final int kind;

    public AuthModule(Object module, Provider contextProvider, Provider testParametersProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.testParametersProvider = testParametersProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 falls through to the gateway, not only kind 1, and that branch
        // reads none of the providers.
        switch (kind) {
            case 0:
                // Only kind 0 fetches the context. ServiceProvider and ConverterProvider use the
                // same file name, so all three work on the same preferences.
                Context context = (Context) contextProvider.get();
                return new AuthDataLoader(new PreferencesAuthSource(context.getSharedPreferences(ServiceProvider.PREFERENCES, Context.MODE_PRIVATE)));
            default:
                return new DelayedAuthGateway();
        }
    }
}
