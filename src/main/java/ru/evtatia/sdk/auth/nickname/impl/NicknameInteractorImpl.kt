/*
 * Sets the display name through the account repository and maps its result to a nickname action:
 * the account on success, the error on failure.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.nickname.Nickname

internal class NicknameInteractorImpl(
    private val accountRepository: AccountRepository
) : NicknameInteractor {

    override suspend fun displayName(accessToken: String, nickname: String): Nickname.Action {
        // Failures are cast to Failure, so the repository must fail only with that type.
        return accountRepository.displayName(accessToken, nickname).fold(
            onSuccess = { account -> Nickname.Action.SetNicknameSuccess(account) },
            onFailure = { failure -> Nickname.Action.SetNicknameFail(failure as Failure) }
        )
    }
}
