/*
 * Keeps one PaymentsDependencies instance in a final field set at construction.
 */
package ru.evtatia.sdk.kassa.payments.di;

public final class PaymentsComponentHolder {

    public final PaymentsDependencies component;

    public PaymentsComponentHolder(PaymentsDependencies component) {
        this.component = component;
    }
}
