package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointScreen
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** The entry screen: onNavigate gets the confirmations offered once the context is loaded. */
@Composable
internal fun EntryPointController(
    config: Config,
    interactor: EntryPointInteractor,
    resourceMapper: ResourceMapper,
    onNavigate: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    val store = viewModel<MarchStoreFactory>(factory = EntryPointViewModelFactory(config.processId, interactor))
    EntryPointScreen(store, resourceMapper::failureText, onDismiss) { effect ->
        // A failure is shown by the InitialError state itself.
        if (effect is EntryPoint.Effect.NavigateToConfirmation) onNavigate(effect.availableSessionOptions)
    }
}
