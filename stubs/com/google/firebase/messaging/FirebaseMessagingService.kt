// Stand-in for Firebase Cloud Messaging's service. Google's push service can't be reached here: a
// push is delivered by starting the service with an intent whose extras are the push's bundle.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import push.PushMessage

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null) onMessageReceived(PushMessage(extras))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    open fun onMessageReceived(message: PushMessage) = Unit

    open fun onDeletedMessages() = Unit
}
