/*
 * Pairs a text view with an item switch view, both fixed at construction, so callers reach them
 * through two final fields.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.widget.TextView;

import ru.evtatia.sdk.kassa.payments.ui.ItemSwitchView;

public final class ItemSwitchBinding {

    public final TextView textView;

    public final ItemSwitchView itemSwitch;

    public ItemSwitchBinding(TextView textView, ItemSwitchView itemSwitch) {
        this.textView = textView;
        this.itemSwitch = itemSwitch;
    }
}
