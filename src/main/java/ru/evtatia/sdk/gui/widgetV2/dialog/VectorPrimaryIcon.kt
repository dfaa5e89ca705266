/*
 * Parcelable ToolbarIcon and BadgedIcon that holds an icon resource and an optional badge
 * resource. It has the same fields as VectorFadeIcon, but its toString prefix is VectorPrimary.
 */
package ru.evtatia.sdk.gui.widgetV2.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VectorPrimaryIcon(
    override val iconRes: Int,
    override val badgeRes: Int?
) : ToolbarIcon(), BadgedIcon, Parcelable {

    override fun toString(): String {
        return "VectorPrimary(iconRes=$iconRes, badgeRes=$badgeRes)"
    }
}
