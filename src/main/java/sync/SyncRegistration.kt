package sync

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.applicationContext

/**
 * Firebase Messaging's token sync task. The push stand-in makes and keeps the token on the device,
 * so running the sync only reads it again and asks no server.
 */
class SyncRegistration(val messaging: FirebaseMessaging) : Runnable {

    /** Whether the device has a connected default network. */
    fun isConnected(): Boolean {
        val manager = messaging.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }

    override fun run() {
        messaging.token
    }
}
