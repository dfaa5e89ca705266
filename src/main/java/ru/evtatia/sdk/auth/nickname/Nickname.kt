/*
 * Models the name screen: a single Content state with the typed name, an error text and a progress
 * flag; one action sends the name, two carry the service's answer, and the one effect hands the
 * account to the host.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.account.Account
import ru.evtatia.sdk.auth.api.model.Failure

object Nickname {
    sealed class State {
        data class Content(
            val nickname: String = "",
            val error: String? = null,
            val inProgress: Boolean = false,
        ) : State()
    }

    sealed class Action {
        /** The screen sends the access token it was opened with along with the name. */
        data class SetNickname(val accessToken: String, val nickname: String) : Action()
        data class SetNicknameSuccess(val account: Account) : Action()
        data class SetNicknameFail(val failure: Failure) : Action()
    }

    sealed class Effect {
        data class NicknameSet(val account: Account) : Effect()
    }
}
