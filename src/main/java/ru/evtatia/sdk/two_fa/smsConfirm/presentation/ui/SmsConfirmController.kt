/*
 * Connects the SMS screen to navigation. It gets the store from the ViewModel provider, which uses
 * the factory only when the owner has no store yet. It renders SmsConfirmScreen with the resource
 * mapper's failure text and turns the screen's effects into navigation calls.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmScreen
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** The SMS code screen: help opens through onHelp, a confirmed code ends the flow. */
@Suppress("UNUSED_PARAMETER")
internal fun SmsConfirmController(
    config: Config,
    interactor: SmsConfirmInteractor,
    resourceMapper: ResourceMapper,
    analyticsLogger: SmsConfirmAnalyticsLogger?,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    onHelp: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) = P.compose(composer) {
    // The factory object is built on every composition but used only when the provider has no
    // existing store.
    val store = viewModel<MarchStoreFactory>(factory = SmsConfirmViewModelFactory(config, interactor, analyticsLogger))
    SmsConfirmScreen(store, resourceMapper::failureText, onBack) { effect ->
        // A failure is shown by the screen's own state.
        when (effect) {
            // ShowHelp carries no data, so onHelp receives null.
            SmsConfirm.Effect.ShowHelp -> onHelp(null)
            SmsConfirm.Effect.ShowSuccess -> onFinish()
            else -> Unit
        }
    }
}
