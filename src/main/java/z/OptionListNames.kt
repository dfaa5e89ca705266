package z

import androidx.compose.foundation.interaction.MutableInteractionSource

// The interaction source FlowActionHandler kind 29 emits into.
typealias i = MutableInteractionSource
