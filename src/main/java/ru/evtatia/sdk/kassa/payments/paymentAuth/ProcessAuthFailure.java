/*
 * Singleton AuthAction with no fields; use INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ProcessAuthFailure extends AuthAction {
    public static final ProcessAuthFailure INSTANCE = new ProcessAuthFailure();
}
