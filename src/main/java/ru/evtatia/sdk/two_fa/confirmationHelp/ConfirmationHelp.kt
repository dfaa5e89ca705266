package ru.evtatia.sdk.two_fa.confirmationHelp

import ru.evtatia.sdk.two_fa.domain.SessionType

internal object ConfirmationHelp {

    sealed interface State {
        /** Help for the way the code is sent; the button to support shows when the host allows it. */
        data class Content(val sessionType: SessionType, val isActionVisible: Boolean) : State
    }

    sealed interface Action {
        object HelpClick : Action
    }

    sealed interface Effect {
        /** Open the support page. */
        object OpenBrowser : Effect
    }
}
