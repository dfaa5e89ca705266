package ru.evtatia.sdk.kassa.payments.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/** The switch of a settings row (item_switch), beside the row's text. */
@Suppress("DEPRECATION")
class ItemSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs)
