/*
 * Holds one ComposeView reference, set once in the constructor and exposed as a final field.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeContainerBinding {

    public final ComposeView composeView;

    public ComposeContainerBinding(ComposeView composeView) {
        this.composeView = composeView;
    }
}
