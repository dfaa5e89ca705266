/*
 * Hosts the e-mail code screen over a store taken from the view-model scope and turns the store's
 * effects into the caller's navigation callbacks. Each of the three helper functions below
 * dispatches one action to such a store: a new session, a confirmation of the code held in the
 * current state, or help. Only NavigateToHelp and ConfirmSuccess leave the screen, and every other
 * effect is ignored here.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmScreen
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** The e-mail code screen: help opens through onHelp, a confirmed code ends the flow. */
@Suppress("UNUSED_PARAMETER")
internal fun EmailConfirmController(
    config: Config,
    interactor: EmailConfirmInteractor,
    resourceMapper: ResourceMapper,
    analyticsLogger: EmailConfirmAnalyticsLogger?,
    onHelp: (Any?) -> Unit,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    composer: Composer,
    changed: Int
) = P.compose(composer) {
    // viewModel keeps one store per view-model owner, so the factory and its processId count only
    // when the store is first created, and later compositions reuse that store.
    val store = viewModel<MarchStoreFactory>(factory = EmailConfirmViewModelFactory(config.processId, interactor, analyticsLogger))
    EmailConfirmScreen(store) { effect ->
        // A failure is shown by the screen's own state.
        when (effect) {
            EmailConfirm.Effect.NavigateToHelp -> onHelp(null)
            EmailConfirm.Effect.ConfirmSuccess -> onFinish()
            else -> Unit
        }
    }
}

internal fun `EmailConfirmController$restartSession`(viewModel: MarchStoreFactory) {
    viewModel.dispatch(EmailConfirm.Action.RestartSession)
}

// The code typed so far is in the shown state.
internal fun `EmailConfirmController$confirmCode`(viewModel: MarchStoreFactory) {
    // Content and Error both carry the typed code, and in any other state nothing is dispatched.
    val code = when (val state = viewModel.states.value) {
        is EmailConfirm.State.Content -> state.confirmCode
        is EmailConfirm.State.Error -> state.confirmCode
        else -> return
    }
    viewModel.dispatch(EmailConfirm.Action.ConfirmCode(code))
}

internal fun `EmailConfirmController$showHelp`(viewModel: MarchStoreFactory) {
    viewModel.dispatch(EmailConfirm.Action.ShowHelp)
}
