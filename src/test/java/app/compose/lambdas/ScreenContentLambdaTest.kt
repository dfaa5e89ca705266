/*
 * Checks that a ScreenContentLambda, given a class name, a function name and an argument array,
 * calls that composable with those arguments when it is invoked inside setContent. ShowText stores
 * what it receives in shownText, and the assertion reads it from there.
 */
package app.compose.lambdas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private var shownText: String? = null

@Composable
fun ShowText(text: String) {
    shownText = text
}

@RunWith(RobolectricTestRunner::class)
class ScreenContentLambdaTest {
    @Test
    fun theInvokerKindHandsItsCapturedArgumentsToTheComposable() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ScreenContentLambdaTestKt is the JVM class that holds this file's top-level functions,
        // ShowText among them.
        val content = ScreenContentLambda("app.compose.lambdas.ScreenContentLambdaTestKt", "ShowText", arrayOf<Any?>("Привет"), 6)
        activity.setContent { content(currentComposer, 0) }
        // Runs the queued main-looper work, composition included, before shownText is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Привет", shownText)
    }
}
