package androidx.fragment.app

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource
import ru.evtatia.sdk.kassa.payments.extensions.notificationPreferences

/**
 * Hands the app's notifications to the Play services proxy (or takes them back) once, as
 * initializeProxyNotification decided, then marks that done and completes the task. Only the
 * device's own notification settings change; nothing is sent anywhere.
 */
@Suppress("ClassName")
class g_2(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Void>,
) : Runnable {
    override fun run() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                val manager = context.getSystemService(NotificationManager::class.java)!!
                if (enabled) {
                    manager.notificationDelegate = PROXY_PACKAGE
                } else if (PROXY_PACKAGE == manager.notificationDelegate) {
                    manager.notificationDelegate = null
                }
            }
            notificationPreferences(context).edit().putBoolean("proxy_notification_initialized", true).apply()
        } finally {
            completion.trySetResult(null)
        }
    }

    private companion object {
        const val PROXY_PACKAGE = "com.google.android.gms"
    }
}
