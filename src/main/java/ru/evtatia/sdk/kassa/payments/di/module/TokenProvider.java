/*
 * Makes one of two identifying strings on each get() call. Kind 0 joins the app's package name and
 * stringProvider's value; any other kind draws a random UUID. testParametersProvider and
 * paymentOptionsProvider are held but never read.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import android.content.Context;

import java.util.UUID;

import inject.Factory;
import inject.Provider;

/** kind 0: the default token (the app and SDK version), kind 1: a new session token. */
public final class TokenProvider implements Factory {

    public final Object module;

    public final Provider contextProvider;

    public final Provider testParametersProvider;

    public final Provider stringProvider;

    public final Provider paymentOptionsProvider;

    public final int kind;

    public TokenProvider(Object module, Provider contextProvider, Provider testParametersProvider, Provider stringProvider, Provider paymentOptionsProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.testParametersProvider = testParametersProvider;
        this.stringProvider = stringProvider;
        this.paymentOptionsProvider = paymentOptionsProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Concatenation turns a null from stringProvider into the text "null". For
                // example, package "a.b" and value "x" give "a.b/x".
                return ((Context) contextProvider.get()).getPackageName() + "/" + stringProvider.get();
            default:
                // Returns a random UUID in its 36-character hyphenated form. Each call gives a
                // different one, so anything that must stay the same has to keep the first value.
                return UUID.randomUUID().toString();
        }
    }
}
