/*
 * View contract to show an error text, toggle progress, clear input and read it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public interface AuthView {
    void showError(String str);

    void setProgress(boolean z);

    void clearInput();

    String getInputValue();
}
