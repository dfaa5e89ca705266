package app.compose.lambdas

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

// The library members under the names the merged lambdas here call them by.
val NavBackStackEntry.b: NavDestination get() = destination
val NavDestination.a: String get() = navigatorName
val PressInteraction.Release.a: PressInteraction.Press get() = press
val PressInteraction.Cancel.a: PressInteraction.Press get() = press
val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = focus
val HoverInteraction.Exit.a: HoverInteraction.Enter get() = enter

fun MutableFloatState.i(value: Float) {
    floatValue = value
}
