/*
 * Memberless AuthEvent singleton; it keeps Object's identity equals, so compare against INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class DismissEffect implements AuthEvent {
    public static final DismissEffect INSTANCE = new DismissEffect();
}
