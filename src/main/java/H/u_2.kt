package H

import android.view.View
import android.view.inputmethod.InputMethodManager

/** The input method manager for a text field's view (b). */
@Suppress("ClassName")
class u_2(val b: View) {
    fun o(): InputMethodManager = checkNotNull(b.context.getSystemService(InputMethodManager::class.java))
}
