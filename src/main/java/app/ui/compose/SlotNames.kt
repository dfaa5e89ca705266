/*
 * Gives an animated content and two payment screens the names and shapes that their merged lambdas
 * call. These are a derived read of the transition's target, an exit that does nothing for the
 * selected child, a layout modifier built from an untyped measure lambda, and two screen wrappers.
 * Each wrapper draws its screen inside a restart group and then registers a MultiSlotLambda that
 * holds its arguments, so recomposition calls the wrapper again.
 */
package app.ui.compose

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.ViewModelProvider

// An animated content's names under the members MultiSlotLambda's else kind reads.

// The transition's target state, read when the child's parent data is written.
internal val Transition<Any?>.state: State<Any?>
    get() = derivedStateOf { targetState }

// The target child does not leave.
internal val ExitTransition.Companion.selected: ExitTransition
    get() = ExitTransition.None

// Modifier.layout(measure).
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.ui.layout.a_2.a(measure: Function3<*, *, *, *>): Modifier =
    Modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)

// The tokenize screen with the composer handed over by hand; it restarts through MultiSlotLambda
// kind 3.
@Suppress("UNCHECKED_CAST")
internal fun ru.evtatia.sdk.kassa.payments.model.mapper.MapperUtils.Companion.TokenizeContent(
    errorFormatter: ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter,
    viewModel: ru.evtatia.sdk.march.MarchStoreFactory,
    state: ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState?,
    uiState: ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState?,
    callbacks: ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks?,
    paymentCallbacks: ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The fixed key opens this function's restart group, and it must stay the same across
    // recompositions so the group's slots line up.
    P.startRestartGroup(composer, -1402316611)
    P.compose(composer) { TokenizeContent(errorFormatter, viewModel, state, uiState, callbacks, paymentCallbacks) }
    // endRestartGroup returns null when nothing read inside the group can invalidate it. Otherwise
    // the scope receives MultiSlotLambda kind 3, which holds all six arguments and changed, so a
    // restart repeats this call with the same values.
    composer.endRestartGroup()?.updateScope(
        MultiSlotLambda(errorFormatter, viewModel, state, uiState, callbacks, paymentCallbacks, changed, 3)
            as (androidx.compose.runtime.Composer, Int) -> Unit
    )
}

// The unbind screen with the composer handed over by hand; it restarts through MultiSlotLambda
// kind 4.
@Suppress("UNCHECKED_CAST")
internal fun ru.evtatia.sdk.kassa.payments.model.mapper.PaymentUiMappers.UnbindCardScreen(
    reporter: ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter,
    card: ru.evtatia.sdk.kassa.payments.model.LinkedCard,
    unbindModel: ru.evtatia.sdk.kassa.payments.model.LinkedCardModel,
    viewModelFactory: ViewModelProvider.Factory,
    throwableConsumer: consumer.ThrowableConsumer,
    uiState: ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // This key differs from the tokenize wrapper's key, so each screen keeps its own group.
    P.startRestartGroup(composer, 1826379017)
    P.compose(composer) {
        ru.evtatia.sdk.kassa.payments.model.mapper.UnbindCardScreen(reporter, card, unbindModel, viewModelFactory, throwableConsumer, uiState)
    }
    // Kind 4 holds the six unbind arguments in the order this function takes them, plus changed,
    // for restarts.
    composer.endRestartGroup()?.updateScope(
        MultiSlotLambda(reporter, card, unbindModel, viewModelFactory, throwableConsumer, uiState, changed, 4)
            as (androidx.compose.runtime.Composer, Int) -> Unit
    )
}
