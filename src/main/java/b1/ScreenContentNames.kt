package b1

// A dialog's properties (dismiss on back / outside, secure policy).
@Suppress("ClassName")
typealias p_2 = androidx.compose.ui.window.DialogProperties
