/*
 * Checks ViewKeyboardHelper against Robolectric's InputMethodManager shadow: showing the keyboard
 * focuses the field and makes soft input visible, and hiding it makes soft input invisible again.
 */
package ru.evtatia.sdk.kassa.payments.databinding

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewKeyboardHelperTest {
    @Test
    fun theKeyboardIsShownForAFocusedFieldAndHiddenAgain() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val field = EditText(activity)
        activity.setContentView(field)
        // The activity's window is given focus before the helper runs, so the field's window can
        // receive input requests.
        controller.windowFocusChanged(true)
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val helper = ViewKeyboardHelper(field)

        helper.showKeyboard()
        // The looper is idled after showing, but the hide assertion below runs without idling, so
        // hiding takes effect at once.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(field.isFocused)
        assertTrue(keyboard.isSoftInputVisible)

        helper.hideKeyboard()
        assertFalse(keyboard.isSoftInputVisible)
    }
}
