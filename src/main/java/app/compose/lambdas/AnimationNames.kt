package app.compose.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

// Animation internals under the names AnimatedTransitionLambda kinds 8, 9 and else use: the
// infinite transition's frame step, Animatable's per-frame clamp and a fling's per-frame scroll.
// The fields below are private to their classes and no public call reads or sets them, so the
// real fields are used.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.field(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

private fun Any.setField(name: String, value: Any?) =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

// InfiniteTransition: its animations, the frame its play time counts from, whether it runs, and
// whether its animations need a new pass.
val InfiniteTransition.a: MutableVector<*> get() = field("_animations")
var InfiniteTransition.c: Long
    get() = field("startTimeNanos")
    set(value) = setField("startTimeNanos", value)
val InfiniteTransition.d: MutableState<Boolean> get() = field("isRunning\$delegate")
val InfiniteTransition.b: MutableState<Boolean> get() = field("refreshChildNeeded\$delegate")

// A vector's backing array.
val MutableVector<*>.a: Array<Any?> get() = v.AnimationInternals.content(this)

// One animation of an infinite transition: its value, whether it finished,
// whether it restarts on the next frame, its start offset and the transition it belongs to.
val InfiniteTransition.TransitionAnimationState<*, *>.d: MutableState<Any?> get() = field("value\$delegate")
var InfiniteTransition.TransitionAnimationState<*, *>.f: Boolean
    get() = field("isFinished")
    set(value) = setField("isFinished", value)
var InfiniteTransition.TransitionAnimationState<*, *>.g: Boolean
    get() = field("startOnTheNextFrame")
    set(value) = setField("startOnTheNextFrame", value)
var InfiniteTransition.TransitionAnimationState<*, *>.h: Long
    get() = field("playTimeNanosOffset")
    set(value) = setField("playTimeNanosOffset", value)
val InfiniteTransition.TransitionAnimationState<*, *>.i: InfiniteTransition get() = field("this\$0")

// The duration scale a scope's context sets (1 when it sets none).
@Suppress("UnusedReceiverParameter")
fun v.d_2.h(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

// An animation frame: the scope's state is copied to the Animatable's own.
@Suppress("UnusedReceiverParameter")
fun v.d_2.m(scope: AnimationScope<*, *>, state: AnimationState<*, *>) = v.AnimationInternals.updateState(scope, state)

// Animatable's own state, and an animation state's value holder.
val Animatable<*, *>.c: AnimationState<*, *> get() = v.AnimationInternals.internalState(this)
val AnimationState<*, *>.b: MutableState<Any?> get() = field("value\$delegate")

// An animation scope's value, running flag and cancel callback.
val AnimationScope<*, *>.e: MutableState<Any?> get() = field("value\$delegate")
val AnimationScope<*, *>.i: MutableState<Boolean> get() = field("isRunning\$delegate")
val AnimationScope<*, *>.d: () -> Unit get() = field("onCancel")

