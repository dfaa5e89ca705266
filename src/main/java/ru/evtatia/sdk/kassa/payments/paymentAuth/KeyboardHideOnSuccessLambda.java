/*
 * A two-argument suspend lambda that reacts to a ShowSuccessEffect by hiding the software
 * keyboard, if one is present, and then calling the captured AuthType. invoke casts its first
 * argument to ShowSuccessEffect, builds a fresh copy through create that remembers that effect,
 * and runs the body at once.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.functions.Function2;

public final class KeyboardHideOnSuccessLambda extends c5.SuspendLambda implements Function2 {
    public Object effect;
    public final SoftwareKeyboardController keyboardController;
    public final AuthType onSuccess;

    public KeyboardHideOnSuccessLambda(SoftwareKeyboardController softwareKeyboardController, AuthType authType, a5.Continuation continuation) {
        super(2, continuation);
        this.keyboardController = softwareKeyboardController;
        this.onSuccess = authType;
    }

    @Override
    public final a5.Continuation create(Object obj, a5.Continuation continuation) {
        KeyboardHideOnSuccessLambda keyboardHideOnSuccessLambda = new KeyboardHideOnSuccessLambda(this.keyboardController, this.onSuccess, continuation);
        // The effect is kept on the new instance because invokeSuspend reads it from this field,
        // not from its own argument.
        keyboardHideOnSuccessLambda.effect = obj;
        return keyboardHideOnSuccessLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((KeyboardHideOnSuccessLambda) create((ShowSuccessEffect) obj, (a5.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A null effect fails this check, so neither the keyboard nor the callback is touched.
        if (((ShowSuccessEffect) this.effect) instanceof ShowSuccessEffect) {
            SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
            // A missing controller only skips hiding; the success callback below still runs.
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
            this.onSuccess.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
