/*
 * Shows or hides the soft keyboard through the system input method service for the view it wraps,
 * and does nothing when that view is null.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import keyboard.ViewRunnable;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewKeyboardHelper {

    public final View view;

    public ViewKeyboardHelper(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        View view = this.view;
        // Hiding passes the view's window token with no flags, so the view itself does not need to
        // hold focus.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View view = this.view;
        if (view != null) {
            View focus;
            // A view that edits text takes focus itself. Otherwise, whatever already holds focus
            // in the window is used.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focus = view;
            } else {
                focus = view.getRootView().findFocus();
            }
            // Fall back to the content root when nothing has focus
            if (focus == null) {
                focus = view.getRootView().findViewById(android.R.id.content);
            }
            // The runnable is posted only when the chosen view's window has focus. Otherwise,
            // showKeyboard ends without any effect.
            if (focus != null && focus.hasWindowFocus()) {
                focus.post(new ViewRunnable(focus, 1));
            }
        }
    }
}
