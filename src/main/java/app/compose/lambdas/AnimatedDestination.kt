package app.compose.lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavDestination

/**
 * Destination of [AnimatedNavigator] that carries the composable [content] shown for it.
 */
class AnimatedDestination(
    navigator: AnimatedNavigator,
    val content: ComposableLambda
) : NavDestination(navigator)
