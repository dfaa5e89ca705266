package app.transition

import androidx.compose.animation.core.Transition

// The transition an animated content's children follow, as MultiSlotLambda's else kind names it.
typealias SelectionHolder = Transition<Any?>
