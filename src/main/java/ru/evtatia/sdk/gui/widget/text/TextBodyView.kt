package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/** Body text of the payment screens: the kit's body size, 16sp. */
class TextBodyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
}
