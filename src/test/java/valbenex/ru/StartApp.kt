/*
 * Performs a single start of MainActivity on a fixed 360×640 dp xhdpi screen with native graphics,
 * and asserts nothing. It builds the launch intent from the "link" and "extras" system properties
 * and prints the loaded URL and the registered interfaces. It then reports the page load as
 * finished and prints the ready flag, the last script, the channels and any notifications. Finally
 * it draws the decor view into a bitmap.
 */
package valbenex.ru

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, as the README says: mvn -B test -Dtest=StartApp [-Dlink=URL]
 * [-Dextras=key=value,...]. Prints what the app did and saves target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // An empty link is ignored; otherwise the intent becomes ACTION_VIEW with the link as its
        // data.
        System.getProperty("link")?.takeIf { it.isNotEmpty() }?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        // Entries without '=' are dropped, and only the first '=' splits, so "a=b=c" gives key "a"
        // the value "b=c"; every value is put as a string.
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val webView = checkNotNull(activity.chatController.webView)
        val shadow = shadowOf(webView)
        val url = shadow.lastLoadedUrl
        println("loaded: $url")
        for (name in listOf("AndroidChatBridge", "AndroidApp")) {
            // An interface that is not registered prints as null.
            println("interface $name: ${shadow.getJavascriptInterface(name)?.javaClass?.name}")
        }
        // The host serves no page: the load is reported finished, as a browser would.
        shadow.webViewClient.onPageStarted(webView, url, null)
        shadow.webViewClient.onPageFinished(webView, url)
        // Idles again so work posted by onPageFinished runs before the results are printed.
        looper.idle()
        println("page ready: ${activity.chatController.pageReady}")
        println("last script evaluated:\n${shadow.lastEvaluatedJavascript}")
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        notifications.notificationChannels.forEach { println("channel: ${it.id}") }
        notifications.allNotifications.forEach { println("notification: ${it.extras}") }
        val root = activity.window.decorView
        // At xhdpi (density 2) the screen is 720×1280 px; createBitmap throws if the decor view
        // has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream fails if "target" does
        // not exist; PNG is lossless, so the quality value 100 has no effect.
        File("target/start-screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screenshot.png")
    }
}
