package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * The call screen: nextSessionType is the confirmation to switch to, which opens through
 * onNextSession; a confirmed code ends the flow.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PhoneCallController(
    config: Config,
    interactor: PhoneCallInteractor,
    resourceMapper: ResourceMapper,
    nextSessionType: SessionType?,
    analyticsLogger: PhoneCallAnalyticsLogger?,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    onNextSession: (Any?) -> Any?,
    composer: Composer,
    changed: Int
) = P.compose(composer) {
    val store = viewModel<MarchStoreFactory>(
        factory = PhoneCallViewModelFactory(config.processId, nextSessionType, interactor, analyticsLogger)
    )
    val state by collectState(store.states, null) { it }
    // The screen reads the store's effects itself; a failure is shown by the screen's state.
    PhoneCallScreenKt.PhoneCallScreen(
        PhoneCallUiState(state as PhoneCall.State?, store::dispatch),
        store.effects,
        onBack,
        onFinish,
        { onNextSession(it) },
        currentComposer,
        0
    )
}
