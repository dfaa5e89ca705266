/*
 * Declares two suspending entry points, authorization and registration, each tied to a process id
 * and returning a screen action.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound

internal interface OauthNotFoundInteractor {

    suspend fun initAuthorization(processId: String): OauthNotFound.Action

    suspend fun initRegistration(processId: String, processType: Config.ProcessType): OauthNotFound.Action
}
