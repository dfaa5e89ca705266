/*
 * Bundles 30 unrelated callbacks behind one function type: the id fixed at construction picks a
 * branch, ids 0 to 28 each have their own, and every other id takes the last one; first, second
 * and the invoke argument are cast to whatever that branch expects. Branches 0 to 2, 5 to 7, 10 to
 * 12, 14, 15 and 17 to 20 fill a MarchScope passed in with effects and sources built from a
 * business logic or view model and a state or action. Branches 8, 13, 16 and 21 start a MarchScope
 * from a given state, run a block on it and wrap the result in an Outcome, while branch 3 returns
 * unbind logic wrapped for analytics. The rest handle navigation, text input, layout placement,
 * animation transitions, touch events and interactions. The three fields are never reassigned, so
 * every call reuses the same first and second objects, and any state kept between calls lives
 * inside those objects.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.view.MotionEvent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.kassa.payments.api.NavigationHelpers
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.BusinessLogicBuilder
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionItem
import ru.evtatia.sdk.kassa.payments.model.mapper.OutBuilderExtensions
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.AnalyticsBusinessLogic
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCardInteractor
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.two_fa.TwoFaNavHostKt
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointBusinessLogic
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallBusinessLogic
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory

/**
 * Single-argument function whose behaviour is chosen by [id];
 * [first] and [second] are the values it works with.
 */
class FlowActionHandler(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the unbind case: id 3 with the interactor as first and the reporter as second, which
     * is the order branch 3 casts them in, even though this constructor lists the reporter first.
     */
    constructor(reporter: MetricsReporter, interactor: UnbindCardInteractor) : this(3, interactor, reporter)

    /**
     * The suppression covers the unchecked generic casts, such as MutableState<Any?> and the
     * (String) -> Any? callback in branch 9.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each id fixes the types of o, first and second, and a mismatched pairing fails with
        // ClassCastException. Branches that only fill a MarchScope return Unit.
        when (id) {
            // The effect is added before the view model's own source, and branches 1 and 2 keep
            // the same order with their own payload type.
            0 -> {
                val builder = o as MarchScope
                val f = first as OptionListViewModel
                val g = second as LinkedCard
                OutBuilderExtensions.addEffect(builder, LinkedCardEffect(f, g, null))
                OutBuilderExtensions.addSource(builder, f.source)
                return Unit
            }
            1 -> {
                val builder = o as MarchScope
                val f = first as OptionListViewModel
                val g = second as OptionListAction
                OutBuilderExtensions.addEffect(builder, OptionListActionEffect(f, g, null))
                OutBuilderExtensions.addSource(builder, f.source)
                return Unit
            }
            2 -> {
                val builder = o as MarchScope
                // Here second is cast before first, so when both values are wrong the
                // ClassCastException comes from the PaymentOptionItem cast rather than the view
                // model cast.
                val g = second as PaymentOptionItem
                val f = first as OptionListViewModel
                OutBuilderExtensions.addEffect(builder, PaymentOptionEffect(f, g, null))
                OutBuilderExtensions.addSource(builder, f.source)
                return Unit
            }
            3 -> {
                // The unbind logic is built from the scope's showState, showEffect and awaitAction, and
                // the caller gets the analytics wrapper around it, not the inner logic.
                val scope = o as MarchStore
                // A wrong second value fails only after BusinessLogicBuilder has already been
                // constructed, because the reporter cast comes later in this branch.
                val f = first as UnbindCardInteractor
                val showState = scope.showState
                val showEffect = scope.showEffect
                val source = scope.awaitAction
                val logic = BusinessLogicBuilder(showState, showEffect, source, f, 3)
                val g = second as MetricsReporter
                return AnalyticsBusinessLogic(g, logic, 2)
            }
            4 -> {
                // The route is the path for the SessionType in o, then a slash, then the toString
                // of the lookup over the list in second; with parts a and b the route is a/b.
                val route = TwoFaNavHostKt.`TwoFaNavHost$navigateTo`(o as SessionType) + "/" +
                    TwoFaNavHostKt.`TwoFaNavHost$getNextAvailableSession`(second as List<*>).toString()
                // The casts of o and second run while the route is being built, so a wrong
                // NavController is reported only after both route lookups have already run.
                val f = first as NavController
                val optionsBlock = R1.o_2(f, 5)
                NavController.j(f, route, NavigationHelpers.navOptions(optionsBlock), 4)
                return Unit
            }
            5 -> {
                // The effect comes first, then a show-state source that is given the very builder
                // it is being added to.
                val builder = o as MarchScope
                val f = first as EmailConfirmBusinessLogic
                val g = second as EmailConfirm.Action.TechnicalFailure
                OutBuilderExtensions.addEffect(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.TechnicalFailureEffect(f, g, null)
                )
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.TechnicalFailureShowStateSource(f, builder, null)
                )
                return Unit
            }
            6 -> {
                // The show-state source is added before the Error-specific source, and the state
                // cast sits between the two adds, so a wrong second fails after the first source
                // is already in the builder; branches 7, 12, 15, 18, 19 and 20 share this order.
                val builder = o as MarchScope
                val f = first as EmailConfirmBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.ErrorShowStateSource(f, builder, null)
                )
                val g = second as EmailConfirm.State.Error
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.ErrorSource(f, g, null)
                )
                return Unit
            }
            7 -> {
                val builder = o as MarchScope
                val f = first as EmailConfirmBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.InitialErrorShowStateSource(f, builder, null)
                )
                val g = second as EmailConfirm.State.InitialError
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.InitialErrorSource(f, g, null)
                )
                return Unit
            }
            8 -> {
                // The builder starts from the given state, so a block that changes nothing yields
                // an Outcome with that state unchanged. Outcome takes commands first, then state. Branches
                // 13, 16 and 21 repeat this with their own factory.
                val scope = o as MarchStore
                // The same state is both an argument to A.M_2 and the seed of the MarchScope, so
                // the block works on a builder that already holds it; A.M_2 also receives the
                // store, the factory and kind 20.
                val f = first as EmailConfirm.State
                val g = second as EmailConfirmViewModelFactory
                val block = A.M_2(f, scope, g, 20)
                val builder = MarchScope(f)
                block.invoke(builder)
                val state = builder.state
                val commands = builder.sources
                return Outcome(commands, state)
            }
            9 -> {
                // The text goes to the MutableState helper before the callback in first, so the
                // callback runs after that update; a non-String o fails before either of them is
                // touched.
                val text = o as String
                EmailConfirmScreenKt.`InputView$lambda$3`(second as MutableState<Any?>, text)
                (first as (String) -> Any?).invoke(text)
                return Unit
            }
            10 -> {
                val builder = o as MarchScope
                // InitSource is added before the logic's own source, so both are registered on
                // this builder in that order.
                val f = first as EntryPointBusinessLogic
                val g = second as EntryPoint.State.Init
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.entryPoint.impl.InitSource(f, g, null)
                )
                OutBuilderExtensions.addSource(builder, f.source)
                return Unit
            }
            11 -> {
                val builder = o as MarchScope
                val f = first as EntryPointBusinessLogic
                // Same pattern as branch 10, but with an effect for the loaded context in place of
                // a state source.
                val g = second as EntryPoint.Action.LoadingContextSuccess
                OutBuilderExtensions.addEffect(
                    builder,
                    ru.evtatia.sdk.two_fa.entryPoint.impl.LoadingContextSuccessEffect(f, g, null)
                )
                OutBuilderExtensions.addSource(builder, f.source)
                return Unit
            }
            12 -> {
                val builder = o as MarchScope
                val f = first as EntryPointBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.entryPoint.impl.InitialErrorShowStateSource(f, builder, null)
                )
                val g = second as EntryPoint.State.InitialError
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.entryPoint.impl.InitialErrorSource(f, g, null)
                )
                return Unit
            }
            13 -> {
                val scope = o as MarchStore
                val f = first as EntryPoint.State
                val g = second as EntryPointViewModelFactory
                val block = A.M_2(f, scope, g, 21)
                val builder = MarchScope(f)
                block.invoke(builder)
                val state = builder.state
                val commands = builder.sources
                return Outcome(commands, state)
            }
            // Phone-call version of branch 5: the effect first, then a show-state source built
            // with this same builder.
            14 -> {
                val builder = o as MarchScope
                val f = first as PhoneCallBusinessLogic
                val g = second as PhoneCall.Action.TechnicalFail
                OutBuilderExtensions.addEffect(
                    builder,
                    ru.evtatia.sdk.two_fa.phoneCall.impl.TechnicalFailEffect(f, g, null)
                )
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.phoneCall.impl.TechnicalFailShowStateSource(f, builder, null)
                )
                return Unit
            }
            15 -> {
                val builder = o as MarchScope
                val f = first as PhoneCallBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.phoneCall.impl.InitialErrorShowStateSource(f, builder, null)
                )
                val g = second as PhoneCall.State.InitialError
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.phoneCall.impl.InitialErrorSource(f, g, null)
                )
                return Unit
            }
            16 -> {
                val scope = o as MarchStore
                val f = first as PhoneCall.State
                val g = second as PhoneCallViewModelFactory
                val block = A.M_2(f, scope, g, 27)
                val builder = MarchScope(f)
                block.invoke(builder)
                val state = builder.state
                val commands = builder.sources
                return Outcome(commands, state)
            }
            // SMS version of branches 5 and 14, with the same effect-then-show-state-source order.
            17 -> {
                val builder = o as MarchScope
                val f = first as SmsConfirmBusinessLogic
                val g = second as SmsConfirm.Action.TechnicalFail
                OutBuilderExtensions.addEffect(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.TechnicalFailEffect(f, g, null)
                )
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.TechnicalFailShowStateSource(f, builder, null)
                )
                return Unit
            }
            18 -> {
                val builder = o as MarchScope
                val f = first as SmsConfirmBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.ContentShowStateSource(f, builder, null)
                )
                val g = second as SmsConfirm.State.Content
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.ContentSource(f, g, null)
                )
                return Unit
            }
            19 -> {
                val builder = o as MarchScope
                val f = first as SmsConfirmBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.ErrorShowStateSource(f, builder, null)
                )
                val g = second as SmsConfirm.State.Error
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.ErrorSource(f, g, null)
                )
                return Unit
            }
            20 -> {
                val builder = o as MarchScope
                val f = first as SmsConfirmBusinessLogic
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.InitialErrorShowStateSource(f, builder, null)
                )
                val g = second as SmsConfirm.State.InitialError
                OutBuilderExtensions.addSource(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.InitialErrorSource(f, g, null)
                )
                return Unit
            }
            21 -> {
                val scope = o as MarchStore
                val f = first as SmsConfirm.State
                val g = second as SmsConfirmViewModelFactory
                // SmsConfirm's own block (kind 2) shows the state and sends the SMS, where the other flows use A.M_2.
                val block = ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmActionLambda(f, scope, g, 2)
                val builder = MarchScope(f)
                block.invoke(builder)
                val state = builder.state
                val commands = builder.sources
                return Outcome(commands, state)
            }
            22 -> {
                val placementScope = o as Placeable.PlacementScope
                // The zIndex given to place is read from second, while the offset stays at zero;
                // because place is used rather than placeRelative, the position is not mirrored
                // for right-to-left layouts.
                val h = (second as ContentTransform).c.h()
                val f = first as Placeable
                val b = IntOffset(0, 0)
                // The library's placement internals are reached through its public place().
                with(placementScope) { f.place(b, h) }
                return Unit
            }
            23 -> {
                val b0 = o as Transition.Segment<*>
                val f = first as u.j
                val o1 = b0.a()
                val d1 = f.d
                // Both sizes come from the map in f.d, looked up by b0.a() and b0.c(); a key with
                // no State counts as 0L.
                val r0 = d1.e(o1) as State<*>?
                var l = 0L
                val l1 = if (r0 != null) (r0.value as IntSize).a else 0L
                val r1 = d1.e(b0.c()) as State<*>?
                if (r1 != null) {
                    l = (r1.value as IntSize).a
                }
                // The SizeTransform's function decides the spec from the two sizes; when second
                // holds none, or that function yields null, the branch falls through to
                // v.d_2.k(0.0f, null, 7).
                val value = (second as u.i).b.value as SizeTransform?
                var spec: FiniteAnimationSpec<*>?
                if (value != null) {
                    // X0.j converts l1 and l in that order, so the function receives the
                    // b0.a()-side size first and the b0.c()-side size second.
                    val j1 = X0.j(l1)
                    val j2 = X0.j(l)
                    spec = value.a.invoke(j1, j2) as FiniteAnimationSpec<*>?
                    if (spec != null) {
                        return spec
                    }
                }
                spec = v.d_2.k(0.0f, null, 7)
                return spec
            }
            24 -> {
                val f = first as InfiniteTransition
                // g is registered with f.a before f.b is set to true, and the returned object is
                // built from kind 9 and the same pair, just as branches 26 and 27 use kinds 10 and
                // 11.
                val a2 = f.a
                val g = second as InfiniteTransition.TransitionAnimationState<*, *>
                a2.b(g)
                f.b.value = true
                return A.d0_2(9, f, g)
            }
            25 -> {
                val g = second as Transition<*>
                // first must be a CoroutineScope; it is passed to z6.y_2.p together with the value
                // built from the Transition in second, that call's result is dropped, and v.f0_2()
                // is returned instead.
                val e0 = v.e0_2(g, null)
                z6.y_2.p(first as CoroutineScope, null, e0, 1)
                return v.f0_2()
            }
            26 -> {
                val f = first as Transition<*>
                // g is added to f.j_2 before A.d0_2 runs, so the list already holds g when the
                // returned object is built.
                val list = f.j_2
                val g = second as Transition<*>
                list.add(g)
                return A.d0_2(10, f, g)
            }
            27 -> {
                val f = first as Transition<*>
                // Unlike branches 24 and 26, nothing on f is changed before A.d0_2 is called, here
                // with kind 11.
                val g = second as Transition<*>.DeferredAnimation<*, *>
                return A.d0_2(11, f, g)
            }
            28 -> {
                val event = o as MotionEvent
                val actionMasked = event.actionMasked
                val g = second as v0.u_2
                // Only ACTION_DOWN stores a result: a handler answer of true sets first's a to 2
                // and false sets it to 3; for every other action the handler still runs, but its
                // answer is ignored and a keeps its last value.
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    val handler = g.a
                    // The handler's answer is cast to Boolean, so a handler that returns some
                    // other type on ACTION_DOWN throws ClassCastException before a is set.
                    val result = if (handler.invoke(event) as Boolean) 2 else 3
                    (first as C.M_2).a = result
                } else {
                    val handler = g.a
                    handler.invoke(event)
                }
                return Unit
            }
            else -> {
                // Every id outside 0 to 28, negatives included, reaches this branch, which ignores
                // o and passes the Interaction in second to first's b.
                val g = second as Interaction
                (first as MutableInteractionSource).b(g)
                return Unit
            }
        }
    }
}
