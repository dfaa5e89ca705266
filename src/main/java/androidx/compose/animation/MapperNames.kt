package androidx.compose.animation

import androidx.compose.ui.Modifier

// Modifier.animateContentSize() with its defaults.
@Suppress("ClassName")
object b_2 {
    fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
