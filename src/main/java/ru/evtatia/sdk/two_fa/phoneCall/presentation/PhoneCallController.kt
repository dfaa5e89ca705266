package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallScreen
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
    PhoneCallScreen(store) { effect ->
        // A failure is shown by the screen itself.
        when (effect) {
            PhoneCall.Effect.ConfirmSuccess -> onFinish()
            is PhoneCall.Effect.OpenNextAvailableSession -> effect.nextSessionType?.let(onNextSession)
            else -> Unit
        }
    }
}
