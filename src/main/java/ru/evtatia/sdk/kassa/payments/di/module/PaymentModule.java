/*
 * Returns a new object on each get() call. Kind 0 gives a PreferencesAuthSource over whatever
 * SharedPreferences settingsProvider returns. Any other kind gives a one-argument logging
 * function.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import android.content.SharedPreferences;
import android.util.Log;

import inject.Factory;
import inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.userAuth.PreferencesAuthSource;

/** kind 0: the tokenizer, kind 1: the logger, both from the wallet and its settings. */
public final class PaymentModule implements Factory {

    public final Object module;

    public final Provider walletProvider;

    public final Provider settingsProvider;

    public final int kind;

    public PaymentModule(Object module, Provider walletProvider, Provider settingsProvider, int kind) {
        this.module = module;
        this.walletProvider = walletProvider;
        this.settingsProvider = settingsProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Only kind 0 reads a provider. The logger branch uses neither the wallet nor the
        // settings.
        switch (kind) {
            case 0:
                // Reads the token saved in the settings under the shop's key.
                return new PreferencesAuthSource((SharedPreferences) settingsProvider.get());
            default:
                // The logger always writes at debug level under the tag "Payments". String.valueOf
                // turns a null message into the text "null" instead of failing. Returning Unit
                // lets Kotlin callers use it as (Any?) -> Unit.
                Function1<Object, Unit> logger = message -> {
                    Log.d("Payments", String.valueOf(message));
                    return Unit.INSTANCE;
                };
                return logger;
        }
    }
}
