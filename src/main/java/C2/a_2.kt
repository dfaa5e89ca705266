package C2

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

// The system UI controller of a view's window: sets the status bar colour, with dark icons on a
// light colour.
@Suppress("ClassName")
internal class a_2(private val view: View, private val window: Window?) {
    fun setStatusBarColor(color: Color) {
        val window = window ?: return
        @Suppress("DEPRECATION")
        window.statusBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = color.luminance() > 0.5f
    }
}
