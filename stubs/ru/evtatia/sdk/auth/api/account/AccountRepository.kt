// Stand-in for the sign-in service's account API, which can't be reached here. It answers from
// what it is sent: a display name of 2 to 32 letters, digits, '_' or '-' is accepted.
package ru.evtatia.sdk.auth.api.account

import ru.evtatia.sdk.auth.api.model.Failure

class AccountRepository {
    private val namePattern = Regex("[\\p{L}0-9_-]{2,32}")

    suspend fun displayName(accessToken: String, nickname: String): Result<Account> = when {
        accessToken.isBlank() -> Result.failure(Failure("Нет доступа"))
        !namePattern.matches(nickname) -> Result.failure(Failure("Недопустимое имя"))
        else -> Result.success(Account(accessToken.hashCode().toUInt().toString(16), nickname))
    }
}
