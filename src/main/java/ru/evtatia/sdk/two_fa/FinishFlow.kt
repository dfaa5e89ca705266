package ru.evtatia.sdk.two_fa

import android.app.Activity

// The activity's two ends of the flow: kind 1 the user leaves it, kind 2 the process is confirmed.
internal class FinishFlow(private val activity: EntryPointActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
