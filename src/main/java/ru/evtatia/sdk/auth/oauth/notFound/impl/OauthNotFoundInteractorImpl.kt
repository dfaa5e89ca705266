/*
 * Forwards the two start calls to the repository and turns each Result into the action the
 * not-found logic expects: InitSuccess with the process, or InitFail with the failure.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.oauth.OauthRepository
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound

internal class OauthNotFoundInteractorImpl(
    private val oauthRepository: OauthRepository
) : OauthNotFoundInteractor {

    override suspend fun initAuthorization(processId: String): OauthNotFound.Action =
        oauthRepository.initAuthorization(processId).toAction()

    /**
     * Registration also passes the process type; authorization sends only the process id.
     */
    override suspend fun initRegistration(processId: String, processType: Config.ProcessType): OauthNotFound.Action =
        oauthRepository.initRegistration(processId, processType).toAction()

    // Both outcomes become actions; the service fails only with a Failure.
    private fun Result<EnrollmentProcess>.toAction(): OauthNotFound.Action = fold(
        onSuccess = { process -> OauthNotFound.Action.InitSuccess(process) },
        onFailure = { failure -> OauthNotFound.Action.InitFail(failure as Failure) }
    )
}
