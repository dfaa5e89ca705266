/*
 * Maps QrAuthRepository results to screen actions. info gives LoadSuccess with the request, accept
 * gives AcceptSuccess, and any failure becomes Fail, cast to Failure.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.qr.QrAuthRepository
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo

internal class QrAuthInfoInteractorImpl(
    private val qrAuthRepository: QrAuthRepository
) : QrAuthInfoInteractor {

    override suspend fun loadInfo(processId: String): QrAuthInfo.Action =
        qrAuthRepository.info(processId).fold(
            onSuccess = { request -> QrAuthInfo.Action.LoadSuccess(request) },
            onFailure = { failure -> QrAuthInfo.Action.Fail(failure as Failure) }
        )

    override suspend fun accept(processId: String): QrAuthInfo.Action =
        qrAuthRepository.accept(processId).fold(
            onSuccess = { QrAuthInfo.Action.AcceptSuccess },
            onFailure = { failure -> QrAuthInfo.Action.Fail(failure as Failure) }
        )
}
