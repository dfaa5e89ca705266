/*
 * Wraps a controller action as a no-argument function, so it can be passed wherever a () -> Unit
 * callback is expected.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.`EmailConfirmController$confirmCode`
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.`EmailConfirmController$restartSession`
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.`EmailConfirmController$showHelp`

// Runs the controller action selected by actionIndex against the given view model.
internal class ControllerActionFunction(
    private val viewModel: MarchStoreFactory,
    private val actionIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Index 0 calls the help-click action, 1 restarts the session and 2 confirms the code. Any
        // other value, including negatives, falls through to showHelp.
        when (actionIndex) {
            0 -> `ConfirmationHelpController$onHelpClick`(viewModel)
            1 -> `EmailConfirmController$restartSession`(viewModel)
            2 -> `EmailConfirmController$confirmCode`(viewModel)
            else -> `EmailConfirmController$showHelp`(viewModel)
        }
    }
}
