package app.text.field

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

// Stands for foundation's internal text Handle.
enum class HandleKind { Cursor, SelectionStart, SelectionEnd }

class LayoutResultState(@JvmField val layoutResult: MutableState<Any?>)

// Stands for the internal TextFieldScrollerPosition: offset and maximum.
class ScrollerPosition(@JvmField val position: MutableFloatState, @JvmField val max: MutableFloatState)
