/*
 * Wraps one ComposeView in a final field that the constructor sets once.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewHolder {

    public final ComposeView composeView;

    public ComposeViewHolder(ComposeView composeView) {
        this.composeView = composeView;
    }
}
