/*
 * Holds an icon resource id with an optional tint color as a parcelable EmailConfirmInit value,
 * and toString prints it under the name Icon.
 */
package ru.evtatia.sdk.gui.widgetV2.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TintedIcon(
    val iconRes: Int,
    val tintColor: Int?
) : EmailConfirmInit(), Parcelable {

    override fun toString(): String {
        return "Icon(iconRes=$iconRes, tintColor=$tintColor)"
    }
}
