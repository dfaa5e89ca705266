// Stand-in for Firebase Cloud Messaging's client. Google's push service can't be reached here, so
// the device's push token is made and kept on the device.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()
        private val deviceToken = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        // The data transport delivery metrics would be exported by. Google's can't be reached
        // here, so there is none, and the client logs that it skips the export.
        @JvmField
        val l: javax.inject.Provider<Any?> = javax.inject.Provider { null }
    }
}
