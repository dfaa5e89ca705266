/*
 * Implements a one-argument function whose behavior is chosen by kind, with the four slots
 * navigator, enterTransition, exitTransition and backStack holding different objects for each kind
 * and cast where they are used. Kind 0 builds the navigation content transform from
 * AnimatedNavigator.popping and the back stack state, kinds 5 and 7 map a payment state to a
 * loading, empty or error screen model, and kinds 8, 9 and the fallback advance animations one
 * frame at a time. The secondary constructors only reorder their arguments into the slots that
 * kinds 9, 6 and 8 read.
 */
package app.compose.lambdas

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import valbenex.ru.R

/**
 * Any kind outside 0 to 9 runs the scroll step in the else branch, and a kind that does not match
 * the captured objects fails at its first cast.
 */
class AnimatedTransitionLambda(
    val navigator: Any?,
    val enterTransition: Any?,
    val exitTransition: Any?,
    val backStack: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Puts transition in navigator, durationScale in enterTransition, scope in exitTransition and
     * playTimeOverride in backStack.
     */
    constructor(
        playTimeOverride: MutableState<*>,
        transition: InfiniteTransition,
        durationScale: Ref.FloatRef,
        scope: z6.v_2
    ) : this(transition, durationScale, scope, playTimeOverride, 9)

    /**
     * Puts config in navigator, onComplete in enterTransition, inputText in exitTransition and
     * errorText in backStack, so the two states are stored in the reverse of their parameter
     * order.
     */
    constructor(
        config: ru.evtatia.sdk.kassa.payments.model.PaymentResultParams,
        onComplete: (String) -> Unit,
        errorText: MutableState<*>,
        inputText: MutableState<*>
    ) : this(config, onComplete, inputText, errorText, 6)

    /**
     * Puts animatable in navigator, block in enterTransition, targetState in exitTransition and
     * clampedRef in backStack.
     */
    constructor(
        animatable: Animatable<*, *>,
        targetState: AnimationState<*, *>,
        block: ((Any?) -> Any?)?,
        clampedRef: Ref.BooleanRef
    ) : this(animatable, block, targetState, clampedRef, 8)

    /**
     * Kinds 0, 1, 2, 5 and 7 return their own value, and every other kind falls through to return
     * Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> return createTransform(p1 as AnimatedContentScope<*>)
            1 -> {
                // The callback is stored in target.c before target is passed to C.q_2, so that
                // call gets target with the new callback already set.
                val callback = P6.d_2(
                    enterTransition as C.s_2,
                    exitTransition as SubcomposeLayoutState,
                    backStack as C.T_2,
                    3
                )
                val target = navigator as C.C_2
                target.c = callback
                return C.q_2(target, 1)
            }
            2 -> {
                val state = navigator as F.e0_2
                // A session is opened only when state.b() is true, and F.x_2() is returned in both
                // cases.
                if (state.b()) {
                    // The callback receives the holder while it is still empty, and the holder is
                    // filled once the session exists, so the callback can reach a session that is
                    // created after it.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = A.M_2(state.d, state.t, sessionRef, 5)
                    val service = enterTransition as TextInputService
                    val platform = service.a
                    platform.g(exitTransition as TextFieldValue, backStack as ImeOptions, callback, state.u)
                    val session = TextInputSession(service, platform)
                    // The same session object is recorded both in the service's b and in state.e.
                    service.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                return F.x_2()
            }
            3 -> {
                // The flag in navigator is already true when NavController.a runs, and the call is
                // given an empty list.
                val entry = p1 as NavBackStackEntry
                (navigator as Ref.BooleanRef).element = true
                (enterTransition as NavController).a(
                    exitTransition as NavDestination,
                    backStack as Bundle,
                    entry,
                    emptyList()
                )
            }
            4 -> {
                val select = p1 as TypeCheckerState.ForkPointContext.Default
                // Every clause builds an attempt, but once select.a is true the remaining attempts
                // are not invoked, so results of false, true, false run only the first two.
                for (clause in navigator as ArrayList<RigidTypeMarker>) {
                    val attempt = F.K_2(
                        enterTransition as TypeCheckerState,
                        exitTransition as TypeSystemContext,
                        clause,
                        backStack as RigidTypeMarker,
                        2
                    )
                    if (select.a) {
                        continue
                    }
                    select.a = attempt.invoke() as Boolean
                }
            }
            5 -> {
                val state = p1 as ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpState
                val retry = ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.RetryAction(
                    0,
                    exitTransition as ru.evtatia.sdk.march.MarchStoreFactory,
                    backStack as String
                )
                val errorFormatter = navigator as ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
                val context = enterTransition as Context
                val content: Any
                // A waiting state maps to the loading model and a failed state to an error model
                // with the formatted error, the retry text and the retry action. Any other state
                // throws whatever G0.f_2(0) returns.
                if (state is ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpWaiting) {
                    content = ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeLoadingState
                } else {
                    if (state !is ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpFailed) {
                        throw G0.f_2(0)
                    }
                    val message = errorFormatter.format(state.a).toString()
                    // R.string.ym_retry
                    val retryText = context.getString(R.string.ym_retry)
                    content = ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState(message, retryText, retry)
                }
                return content
            }
            6 -> {
                val value = p1 as String
                (backStack as MutableState<String>).value = ""
                (exitTransition as MutableState<String>).value = value
                // Each input clears the error text and is stored. onComplete runs only when the
                // length exactly equals config.b, so with b of 4, 123 and 12345 do nothing and
                // 1234 calls it.
                if (value.length == (navigator as ru.evtatia.sdk.kassa.payments.model.PaymentResultParams).b) {
                    (enterTransition as (String) -> Unit).invoke(value)
                }
            }
            7 -> {
                val state = p1 as ru.evtatia.sdk.kassa.payments.tokenize.TokenizeStoreState
                val paymentOption = backStack as ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
                val retry = ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.RetryAction(
                    8,
                    exitTransition as ru.evtatia.sdk.march.MarchStoreFactory,
                    paymentOption
                )
                val errorFormatter = navigator as ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
                val context = enterTransition as Context
                val content: Any
                // The start state maps to loading and Tokenized to an empty-state model built from
                // state.a. A failed state maps to an error model whose action wraps the retry in
                // RunAction(retry, 1), and any other state throws.
                if (state is ru.evtatia.sdk.kassa.payments.tokenize.TokenizeStart) {
                    content = ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeLoadingState
                } else if (state is ru.evtatia.sdk.kassa.payments.tokenize.Tokenized) {
                    content = ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeEmptyState(state.a)
                } else {
                    if (state !is ru.evtatia.sdk.kassa.payments.tokenize.TokenizeFailed) {
                        throw G0.f_2(0)
                    }
                    val message = errorFormatter.format(state.b).toString()
                    // R.string.ym_retry
                    val retryText = context.getString(R.string.ym_retry)
                    val action = ru.evtatia.sdk.kassa.payments.secure.RunAction(retry, 1)
                    content = ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState(message, retryText, action)
                }
                return content
            }
            8 -> {
                val animationScope = p1 as AnimationScope<*, *>
                val animatable = navigator as Animatable<*, *>
                // v.d_2.m runs first, and then the current value is passed through animatable.a
                // and compared with what comes back.
                v.d_2.m(animationScope, animatable.c)
                val state = animationScope.e
                val clamped = animatable.a(state.value)
                // If the value comes back different, it is written into animatable.c.b and the
                // target state's b before block runs, so block sees it. Then i is cleared, d is
                // invoked and clampedRef is set to true. If the value is equal, only block runs.
                val unchanged = clamped == state.value
                val block = enterTransition as ((Any?) -> Any?)?
                if (!unchanged) {
                    animatable.c.b.value = clamped
                    (exitTransition as AnimationState<*, *>).b.value = clamped
                    block?.invoke(animatable)
                    animationScope.i.value = false
                    (animationScope.d as () -> Any?).invoke()
                    (backStack as Ref.BooleanRef).element = true
                } else {
                    block?.invoke(animatable)
                }
            }
            9 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                // p1 is the frame time in nanoseconds. A non-null State in backStack supplies the
                // play time instead, while the start time is still taken from the frame time.
                val override = (backStack as MutableState<*>).value as State<*>?
                val playTime = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val transition = navigator as InfiniteTransition
                val startTime = transition.c
                val animations = transition.a
                val scope = exitTransition as z6.v_2
                val scale = enterTransition as Ref.FloatRef
                // Restart all animations on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE || scale.element != v.d_2.h(scope.coroutineContext)) {
                    // On a restart the current frame becomes the start time, and every animation
                    // gets g, so on the next frame it stores the play time in its own h. The value
                    // from v.d_2.h is cached in scale for the next comparison.
                    transition.c = frameTimeNanos
                    val size = animations.size
                    if (size > 0) {
                        val content = animations.a
                        var index = 0
                        do {
                            (content[index] as InfiniteTransition.TransitionAnimationState<*, *>).g = true
                        } while (++index < size)
                    }
                    scale.element = v.d_2.h(scope.coroutineContext)
                }
                val durationScale = scale.element
                // With a scale of 0 the division below is skipped, each animation's d takes its
                // target value and g is set, and transition.d is left unchanged.
                if (durationScale == 0f) {
                    // Animations are disabled: jump straight to the end values
                    val size = animations.size
                    if (size > 0) {
                        val content = animations.a
                        var index = 0
                        do {
                            val animation = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                            animation.d.value = animation.animation.targetValue
                            animation.g = true
                        } while (++index < size)
                    }
                } else {
                    // Play time is counted from the start time and divided by the scale, so
                    // 1,000,000,000 ns since the start with a scale of 2 gives 500,000,000 ns.
                    val playTimeNanos = ((playTime - transition.c) / durationScale).toLong()
                    val size = animations.size
                    var finished: Boolean
                    if (size > 0) {
                        val content = animations.a
                        finished = true
                        var index = 0
                        do {
                            val animation = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                            // Animations that already have f set are left alone. For the others, a
                            // set g makes the current play time their h, so elapsed restarts at 0,
                            // then d gets the value at elapsed and f records whether that time is
                            // past the end.
                            if (!animation.f) {
                                animation.i.b.value = false
                                if (animation.g) {
                                    animation.g = false
                                    animation.h = playTimeNanos
                                }
                                val elapsed = playTimeNanos - animation.h
                                animation.d.value = animation.animation.getValueFromNanos(elapsed)
                                animation.f = animation.animation.isFinishedFromNanos(elapsed)
                            }
                            if (!animation.f) {
                                finished = false
                            }
                        } while (++index < size)
                    } else {
                        finished = true
                    }
                    // finished stays true only when every animation has f set, and also when there
                    // are no animations, so transition.d is true while any animation is still
                    // running.
                    transition.d.value = !finished
                }
            }
            else -> {
                val animationScope = p1 as AnimationScope<*, *>
                val floatValue = (animationScope.e.value as Number).toFloat()
                val previous = navigator as Ref.FloatRef
                // The scroll step is the change in the animated value since the last frame: with
                // previous at 100 and the value at 130, scrollBy gets 30. previous then takes the
                // new value, and exitTransition receives the converted velocity.
                val delta = floatValue - previous.element
                val consumed = (enterTransition as ScrollScope).scrollBy(delta)
                previous.element = (animationScope.e.value as Number).toFloat()
                val velocity = ((animationScope.typeConverter.convertFromVector as (Any?) -> Any?).invoke(animationScope.velocityVector) as Number).toFloat()
                (exitTransition as Ref.FloatRef).element = velocity
                // If more than half a pixel of the step goes unconsumed, for example 29.3 consumed
                // out of 30, i is cleared and d is invoked.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.i.value = false
                    (animationScope.d as () -> Any?).invoke()
                }
            }
        }
        return Unit
    }

    /**
     * Builds the transform for a switch between back stack entries, with enterTransition and
     * exitTransition called as functions of the scope.
     */
    @OptIn(ExperimentalAnimationApi::class)
    fun createTransform(scope: AnimatedContentScope<*>): ContentTransform {
        // With back stack A, B, C, moving forward from B to C and popping from C to B both use
        // index 2, so the entry at the higher index is drawn on top in both directions. indexOf
        // gives -1 for an entry that is not in the list.
        val popping = (navigator as AnimatedNavigator).popping.value
        val entries = backStack as MutableState<*>
        // On a pop the z-index follows the entry being left, otherwise the entry being shown
        val zIndex = if (popping) {
            (entries.value as List<*>).indexOf(scope.initialState)
        } else {
            (entries.value as List<*>).indexOf(scope.targetState)
        }.toFloat()

        return if ((entries.value as List<*>).contains(scope.initialState)) {
            ContentTransform(
                (enterTransition as (Any?) -> Any?).invoke(scope) as EnterTransition,
                (exitTransition as (Any?) -> Any?).invoke(scope) as ExitTransition,
                zIndex
            )
        } else {
            // The initial entry is already gone from the back stack, so no transition is applied
            ContentTransform(EnterTransition.None, ExitTransition.None)
        }
    }
}
