/*
 * Pairs a required value string with an optional subValue as a parcelable EmailConfirmInit, and
 * toString prints it under the name Value.
 */
package ru.evtatia.sdk.gui.widgetV2.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValueWithSubValue(
    val value: String,
    val subValue: String?,
) : EmailConfirmInit(), Parcelable {

    override fun toString(): String {
        return "Value(value=$value, subValue=$subValue)"
    }
}
