package valbenex.ru

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.checkout.ActivityCounter
import dagger.hilt.android.HiltAndroidApp
@HiltAndroidApp(Application::class)
class ValbenexApp : Hilt_ValbenexApp() {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityCounter)
        // Channel creation is posted to run after onCreate returns, and any failure is ignored.
        Handler(Looper.getMainLooper()).post {
            runCatching { ValbenexMessagingService.createNotificationChannels(this@ValbenexApp) }
        }
    }

    companion object {
        // Read by the push service as it takes a call; nothing in the app changes it.
        @JvmField
        var state = 0
    }
}
