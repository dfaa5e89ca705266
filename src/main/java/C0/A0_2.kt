package C0

import androidx.compose.ui.platform.LocalTextToolbar

// The ui.platform composition locals.
@Suppress("ClassName")
object A0_2 {
    val o = LocalTextToolbar
}
