/*
 * Parcelable ToolbarIcon and BadgedIcon that holds an icon resource and an optional badge
 * resource. It has the same fields as VectorPrimaryIcon, but its toString prefix is VectorFade.
 */
package ru.evtatia.sdk.gui.widgetV2.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VectorFadeIcon(
    override val iconRes: Int,
    override val badgeRes: Int?
) : ToolbarIcon(), BadgedIcon, Parcelable {

    override fun toString(): String {
        return "VectorFade(iconRes=$iconRes, badgeRes=$badgeRes)"
    }
}
