package K

import androidx.compose.foundation.text.selection.LocalTextSelectionColors

// Scaffold's state and its snackbar host state, and the snackbar shown (ComposeLambda 6, 8).
@Suppress("ClassName")
typealias k0_2 = androidx.compose.material.ScaffoldState
@Suppress("ClassName")
typealias v0_2 = androidx.compose.material.SnackbarHostState
@Suppress("ClassName")
typealias t0_2 = androidx.compose.material.SnackbarData

// The text selection colours local the theme provides (ComposeLambda kind 7).
@Suppress("ClassName")
object i0_2 {
    val a = LocalTextSelectionColors
}
