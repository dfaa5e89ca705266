/*
 * Provides composable content chosen by kind. Kind 0 draws AppChrome(null) over a full-screen
 * background, and any other kind renders ThemeContent(false). The companion holds one shared
 * instance for each of the two kinds.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.BackgroundColor
import app.theme.ThemeContent
import app.ui.chrome.AppChrome

class ScreenContent(val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // RectangleShape fills the whole box with BackgroundColor, with no rounded corners.
            0 -> Box(Modifier.fillMaxSize().background(BackgroundColor, RectangleShape)) {
                AppChrome(null)
            }
            else -> ThemeContent(false)
        }
    }

    companion object {
        @JvmField
        val chatScreen = ScreenContent(0)

        @JvmField
        val themed = ScreenContent(1)
    }
}
