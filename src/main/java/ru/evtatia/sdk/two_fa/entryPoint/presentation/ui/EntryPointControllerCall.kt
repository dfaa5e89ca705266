package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

// The nav destination hands the composer over by hand.
@Suppress("UNUSED_PARAMETER")
internal fun EntryPointController(
    config: Config,
    interactor: EntryPointInteractor,
    resourceMapper: ResourceMapper,
    onNavigate: (Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) = P.compose(composer) { EntryPointController(config, interactor, resourceMapper, onNavigate, onDismiss) }
