/*
 * Forwards the two-factor entry screen call unchanged, composer and change flags included, to the
 * SDK's composable under this object's name.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** The entry screen under the file class name NavigationScreenLambda calls it by. */
object EntryPointControllerKt {
    /**
     * changed is passed through as is, so the SDK screen's skipping sees the caller's flags.
     */
    @Suppress("FunctionName")
    internal fun EntryPointController(
        config: Config,
        interactor: EntryPointInteractor,
        resourceMapper: ResourceMapper,
        onNavigate: (Any?) -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int
    ) = ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointController(
        config, interactor, resourceMapper, onNavigate, onDismiss, composer, changed
    )
}
