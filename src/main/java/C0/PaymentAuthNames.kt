package C0

import androidx.compose.ui.platform.SoftwareKeyboardController

/** The keyboard controller as KeyboardHideOnSuccessLambda casts it: a() hides the keyboard. */
@Suppress("ClassName")
class B0_2(controller: SoftwareKeyboardController) : SoftwareKeyboardController by controller {
    fun a() = hide()
}
