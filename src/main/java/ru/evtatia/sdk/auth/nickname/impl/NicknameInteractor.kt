/*
 * Contract for setting a nickname with an access token, yielding a screen action.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.nickname.Nickname

internal interface NicknameInteractor {
    suspend fun displayName(accessToken: String, nickname: String): Nickname.Action
}
