package ru.evtatia.sdk.kassa.payments.di.module;

import android.content.Context;
import android.util.Log;

import inject.Factory;
import inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.paymentAuth.DefaultAuthTypeSelector;

/** kind 0: settings (context, storage), kind 1: monitor (testParameters, paymentConfig), kind 2: mapper. */
public final class ServiceProvider implements Factory {

    public static final String PREFERENCES = "ru.evtatia.sdk.kassa.payments";

    public final Object module;

    public final Provider first;

    public final Provider second;

    public final int kind;

    public ServiceProvider(Object module, Provider first, Provider second, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((Context) first.get()).getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            case 1:
                // Writes the payment's events to the log only when testParameters ask for it.
                boolean showLogs = ((TestParameters) first.get()).getShowLogs();
                Function1<Object, Unit> monitor = event -> {
                    if (showLogs) Log.d("PaymentsMonitor", String.valueOf(event));
                    return Unit.INSTANCE;
                };
                return monitor;
            default:
                // Picks the way a payment is confirmed from the ones the API offers.
                return new DefaultAuthTypeSelector();
        }
    }
}
