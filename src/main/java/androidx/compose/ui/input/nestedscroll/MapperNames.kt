package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

// Modifier.nestedScroll(connection, dispatcher).
@Suppress("ClassName")
object a_2 {
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
