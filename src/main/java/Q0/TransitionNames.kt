package Q0

import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

// Text input classes under the names AnimatedTransitionLambda kind 2 (a text field's input
// session start) uses.
@Suppress("ClassName")
typealias y_2 = TextInputService
@Suppress("ClassName")
typealias x_2 = TextFieldValue
@Suppress("ClassName")
typealias m_2 = ImeOptions
@Suppress("ClassName")
typealias E_2 = TextInputSession
