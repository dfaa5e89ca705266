/*
 * Checks that a pointerInput handler built on awaitEachGesture keeps handling gestures after one
 * gesture block ends by throwing CancellationException. The box fills the screen, so touches at
 * (10, 10) reach it. Each touch is sent to the decor view and the main looper is idled afterwards,
 * so the pointer coroutine resumes before the next event arrives. Two down/up pairs must count two
 * presses.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GestureLoopTest {
    @Test
    fun aGestureThatEndsByCancellingStillLetsTheNextPressRun() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var presses = 0
        activity.setContent {
            // pointerInput is keyed on Unit, so the block starts once and is not restarted between
            // gestures; the second press has to come from the same gesture loop.
            Box(Modifier.fillMaxSize().pointerInput(Unit) {
                awaitEachGesture {
                    awaitPointerEvent()
                    // Counted at the first event of each gesture, which is the down.
                    presses++
                    // The press is given up, as a timed-out long press is.
                    throw CancellationException("timed out")
                }
            })
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Both gestures share one downTime; each event's eventTime is read fresh when the event is
        // built.
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int) {
            // Meta state 0; the decor view routes the event down to the full-screen box.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(2, presses)
    }
}
