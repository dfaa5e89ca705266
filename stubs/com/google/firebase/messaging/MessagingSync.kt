// Stand-in for the parts of Firebase Cloud Messaging's client that its token sync uses (the
// connectivity receiver in app/broadcast/MultiReceiver and sync.SyncRegistration). Google's push
// service can't be reached: the token is made and kept on the device, so a sync asks no server.
package com.google.firebase.messaging

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider

/** The app's context, kept by the init provider at start. */
val FirebaseMessaging.applicationContext: Context
    get() = checkNotNull(FirebaseInitProvider.appContext) { "FirebaseApp is not initialized in this process" }

/** Runs a sync task after the given delay in seconds. */
fun FirebaseMessaging.Companion.enqueueTaskWithDelaySeconds(task: Runnable, delaySeconds: Long) {
    Handler(Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000)
}
