/*
 * Singleton AuthState with no data; toString returns a fixed label.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class LoadingState extends AuthState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final String toString() {
        return "State.Loading";
    }
}
