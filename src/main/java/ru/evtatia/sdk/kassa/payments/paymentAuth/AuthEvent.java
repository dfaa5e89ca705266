/*
 * Marker interface with no methods; DismissEffect implements it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public interface AuthEvent {
}
