package app.compose.lambdas

import androidx.navigation.NavDestination

/**
 * Destination of [AnimatedNavigator] that carries the composable [content] shown for it.
 */
class AnimatedDestination(
    navigator: AnimatedNavigator,
    val content: X.c_2
) : NavDestination(navigator)
