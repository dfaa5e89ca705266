package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/** How the host app starts two-factor confirmation of a process, and what it may set beforehand. */
object EvtaTiaTwoFa {
    // Read when the flow's screens are built, so it is set before the flow starts.
    var twoFaAnalyticsLogger: AnalyticsLogger? = null

    // The host app's look; without it the default light palette is used.
    var style: TwoFaStyle? = null

    fun createTwoFaIntent(context: Context, processId: String): Intent =
        Intent(context, EntryPointActivity::class.java).putExtra(EXTRA_CONFIG, Config(processId))

    internal const val EXTRA_CONFIG = "ru.evtatia.sdk.two_fa.CONFIG"
}
