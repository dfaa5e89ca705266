package intents

import android.content.Intent

/** What MultiReceiver kind 5 hands each broadcast intent to. */
fun interface IntentDispatcher {
    fun dispatch(intent: Intent)
}
