package animation

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition

typealias AnimationPhase = EnterExitState
typealias RegistryConfig = androidx.compose.runtime.saveable.SaveableStateRegistry.Entry

/**
 * A transition the origin is read for. Its own data is internal to the library, so the
 * transition stands for it.
 */
class TransitionSpec(val data: EnterTransition)
