/*
 * Empty abstract base class with no members or behavior of its own.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public abstract class AuthEffect {
}
