/*
 * Singleton with no fields; KeyboardHideOnSuccessLambda checks for it before hiding the keyboard
 * and running its callback.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ShowSuccessEffect {
    public static final ShowSuccessEffect INSTANCE = new ShowSuccessEffect();

    @Override
    public final String toString() {
        return "Effect.ShowSuccess";
    }
}
