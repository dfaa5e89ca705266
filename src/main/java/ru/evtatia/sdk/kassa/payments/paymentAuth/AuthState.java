/*
 * Empty abstract base for auth states; LoadingState extends it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public abstract class AuthState {
}
