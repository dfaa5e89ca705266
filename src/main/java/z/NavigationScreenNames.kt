package z

import androidx.compose.foundation.interaction.MutableInteractionSource

// A new interaction source.
fun i(): MutableInteractionSource = MutableInteractionSource()
