/*
 * One single-argument function whose behaviour is chosen by kind, with three untyped captures cast
 * inside each branch. Kinds 0 to 2 take a MarchScope and queue suspend steps on it through
 * PaymentUiMappers.addStep. Kind 3 builds a registry handle, kind 4 sets alpha, scale and origin
 * on a layer, kind 5 maps a transition phase to a packed origin, and any other kind applies a
 * scroll delta.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import animation.TransitionSpec
import errors.IllegalPhaseException
import graphics.LayerScope
import graphics.PackedOrigin
import holder.RegistryHandle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentUiMappers
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import scroll.ScrollDispatcher
import scroll.ScrollHolder
import scroll.ScrollerState

/** Shared lambda body; [kind] selects which block runs on the captured values. */
class SmsConfirmActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Captures are cast on every call, so values of the wrong type for the kind throw
     * ClassCastException only when invoked.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as MarchScope
            val logic = first as SmsConfirmBusinessLogic
            // The show-state step is added before the confirm step; for kind 0, first is the
            // logic, second the content state and third the confirm action.
            PaymentUiMappers.addStep(scope, ShowStateOnConfirm(logic, scope))
            val content = second as SmsConfirm.State.Content
            val action = third as SmsConfirm.Action.ConfirmCode
            PaymentUiMappers.addStep(scope, ConfirmCodeSuspend(logic, content, action))
            Unit
        }
        1 -> {
            val scope = value as MarchScope
            val logic = first as SmsConfirmBusinessLogic
            PaymentUiMappers.addStep(scope, ShowStateOnAction(logic, scope))
            // Unlike kind 0, second holds the CodeChanged action and third holds the Error state.
            val error = third as SmsConfirm.State.Error
            val action = second as SmsConfirm.Action.CodeChanged
            PaymentUiMappers.addStep(scope, CheckCodeSuspend(logic, action, error))
            Unit
        }
        2 -> {
            val scope = value as MarchScope
            val store = second as MarchStore
            PaymentUiMappers.addStep(scope, ShowStoreState(store, scope))
            val state = first as SmsConfirm.State
            // Init and Confirm are checked independently, so a state that is neither gets only the
            // ShowStoreState step.
            val isInit = state is SmsConfirm.State.Init
            val factory = third as SmsConfirmViewModelFactory
            if (isInit) {
                PaymentUiMappers.addStep(scope, StartInitSource(factory))
            }
            if (state is SmsConfirm.State.Confirm) {
                PaymentUiMappers.addStep(scope, ConfirmStateSource(factory, state))
            }
            Unit
        }
        // Ignores value and returns a new RegistryHandle built from the three captures; second is
        // passed through uncast.
        3 -> RegistryHandle(first as SaveableStateRegistry, second, third as SaveableStateRegistry.Entry)
        4 -> {
            // A null State capture falls back to alpha 1, scale 1 or the default origin; a
            // non-null one must hold a Number or PackedOrigin, e.g. a State holding 0.5 sets alpha
            // 0.5f.
            val layer = value as LayerScope
            val alpha = first as State<*>?
            layer.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
            val scale = second as State<*>?
            layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
            // ScaleY reads the same scale State as scaleX, so scaling stays uniform.
            layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
            val origin = third as State<*>?
            layer.setOrigin(if (origin != null) (origin.value as PackedOrigin).value else PackedOrigin.DEFAULT)
            Unit
        }
        5 -> {
            val ordinal = (value as EnterExitState).ordinal
            var origin: PackedOrigin? = null
            val spec = third as TransitionSpec
            // only the second phase carries an origin; the others read the transition data and keep the default
            when (ordinal) {
                0 -> spec.data
                1 -> origin = first as PackedOrigin?
                2 -> spec.data
                else -> throw IllegalPhaseException(0)
            }
            // Origin is still null for phases 0 and 2, and also for phase 1 with a null capture,
            // so all of these return the default; ordinals above 2 throw before this line.
            PackedOrigin(origin?.value ?: PackedOrigin.DEFAULT)
        }
        else -> {
            val delta = (value as Number).toFloat()
            val state = first as ScrollerState
            // When the scroller is not forward the sign is -1, so a delta of 10 is dispatched as
            // -10.
            val sign: Float
            if (state.forward) {
                sign = 1.0f
            } else {
                sign = -1.0f
            }
            val scaled = sign * delta
            val dispatcher = state.dispatcher
            // Converts the signed delta to an offset through the scroller's dispatcher and
            // reverses it before it is dispatched to the target.
            val offset = dispatcher.reverse(dispatcher.toOffset(scaled))
            val target = (third as ScrollHolder).dispatcher
            // The dispatched result is reversed back, converted to a delta and multiplied by sign
            // again, so it has the caller's direction for comparison.
            val consumed = dispatcher.toDelta(
                dispatcher.reverse(ScrollDispatcher.dispatch(target, target.scope, offset, 1))
            ) * sign
            // If less was consumed in magnitude than requested, e.g. 4 of 10, the captured Job is
            // cancelled with a message naming both values.
            if (Math.abs(consumed) < Math.abs(delta)) {
                val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                    delta + ")"
                val canceller = second as Job
                val e = CancellationException(message)
                // Sets the cause explicitly to null; Throwable.initCause may be called only once
                // per exception.
                e.initCause(null)
                canceller.cancel(e)
            }
            Unit
        }
    }
}
