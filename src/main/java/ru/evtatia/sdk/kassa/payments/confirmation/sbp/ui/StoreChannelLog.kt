package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui

import android.util.Log

/** Kind 2 logs what passes through a store's channels (index 0 actions, 2 effects, 3 failures, 4 states). */
class StoreChannelLog(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, value: Any?) {
        if (kind == 2 && Log.isLoggable("March", Log.DEBUG)) Log.d("March", "$index: $value")
    }
}
