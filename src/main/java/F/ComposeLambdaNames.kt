package F

// Text selection colours (handle and background).
@Suppress("ClassName")
typealias S0_2 = androidx.compose.foundation.text.selection.TextSelectionColors
