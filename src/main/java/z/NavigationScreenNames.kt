package z

import androidx.compose.foundation.interaction.MutableInteractionSource

// A new interaction source (i is also its type).
fun i(): MutableInteractionSource = MutableInteractionSource()
