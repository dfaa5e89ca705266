package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.checkout.BackdropContent

// The app's Material theme around its one content, BackdropContent.
@Composable
fun AppMaterialTheme(colors: ThemeColors, typography: TypeScale) {
    MaterialTheme(colorScheme = colors.scheme, typography = typography.typography) {
        BackdropContent.INSTANCE.invoke(null, currentComposer, 0)
    }
}
