package ru.evtatia.sdk.kassa.payments.di.module;

import android.content.Context;

import java.text.NumberFormat;

import inject.Factory;
import inject.Provider;

import ru.evtatia.sdk.kassa.payments.userAuth.PreferencesAuthSource;

/** kind 0: the saved token, kind 1: the amount converter, both from the context. */
public final class ConverterProvider implements Factory {

    public final Object module;

    public final Provider contextProvider;

    public final int kind;

    public ConverterProvider(Object module, Provider contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        switch (kind) {
            case 0:
                // The signed-in token kept between launches.
                return new PreferencesAuthSource(context.getSharedPreferences(ServiceProvider.PREFERENCES, Context.MODE_PRIVATE));
            default:
                // Amounts as money text in the device's language.
                return NumberFormat.getCurrencyInstance(context.getResources().getConfiguration().getLocales().get(0));
        }
    }
}
