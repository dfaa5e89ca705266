/*
 * Wraps the checkout chat content in a Material 3 theme built from the given colour scheme and
 * typography; no shapes are passed, so Material's default shapes apply.
 */
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.checkout.ChatScreenContent

// The app's Material theme around its one content, ChatScreenContent.
@Composable
fun AppMaterialTheme(colors: ThemeColors, typography: TypeScale) {
    MaterialTheme(colorScheme = colors.scheme, typography = typography.typography) {
        ChatScreenContent.INSTANCE.invoke(null, currentComposer, 0)
    }
}
