package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

// Modifier.testTag(tag)
@Suppress("ClassName")
object a_2 {
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
