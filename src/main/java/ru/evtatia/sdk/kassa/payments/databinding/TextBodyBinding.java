/*
 * Keeps one text body view in a final field set by the constructor.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class TextBodyBinding {

    public final TextBodyView textBody;

    public TextBodyBinding(TextBodyView textBody) {
        this.textBody = textBody;
    }
}
