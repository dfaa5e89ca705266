package app.broadcast

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.applicationContext
import com.google.firebase.messaging.enqueueTaskWithDelaySeconds

// The messaging client's members under the names MultiReceiver calls them by; the push stand-in
// (stubs/com/google/firebase/messaging) does the work.
internal val FirebaseMessaging.b: Context
    get() = applicationContext

internal fun FirebaseMessaging.Companion.b(task: Runnable, delaySeconds: Long) =
    enqueueTaskWithDelaySeconds(task, delaySeconds)
