package b1

import androidx.compose.ui.window.DialogWindowProvider

// The dialog window provider, and (o_2) the dialog that implements it; both give the window.
@Suppress("ClassName")
typealias q_2 = DialogWindowProvider
@Suppress("ClassName")
typealias o_2 = DialogWindowProvider
