package ru.evtatia.sdk.two_fa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the host app starts two-factor confirmation with. */
@Parcelize
data class Config(
    val processId: String,
    // Whether the help screen offers the button to the support page.
    val confirmationHelpActionVisible: Boolean = true
) : Parcelable
