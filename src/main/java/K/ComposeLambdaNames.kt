package K

import androidx.compose.foundation.text.selection.LocalTextSelectionColors

// The text selection colours local the theme provides (ComposeLambda kind 7).
@Suppress("ClassName")
object i0_2 {
    val a = LocalTextSelectionColors
}
