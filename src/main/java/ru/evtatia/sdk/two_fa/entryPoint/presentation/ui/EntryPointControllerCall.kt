package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import app.ui.lambdas.NavigationScreenLambda
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

// The nav destination hands the composer over by hand. The screen restarts through
// NavigationScreenLambda kind 2, which calls it again with the same arguments.
@OptIn(ComposeCompilerApi::class)
internal fun EntryPointController(
    config: Config,
    interactor: EntryPointInteractor,
    resourceMapper: ResourceMapper,
    onNavigate: (Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -1285473402)
    P.compose(composer) { EntryPointController(config, interactor, resourceMapper, onNavigate, onDismiss) }
    composer.endRestartGroup()?.updateScope(NavigationScreenLambda(config, interactor, resourceMapper, onNavigate, onDismiss, changed, 2))
}
