package animation

import androidx.compose.animation.EnterTransition

/**
 * A transition the origin is read for. Its own data is internal to the library, so the
 * transition stands for it.
 */
class TransitionSpec(val data: EnterTransition)
