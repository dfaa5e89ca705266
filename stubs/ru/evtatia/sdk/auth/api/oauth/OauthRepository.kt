// Stand-in for the sign-in service's OAuth API, which can't be reached here. It answers from what
// it is sent and keeps the processes it started in memory: a process id must not be blank, and a
// process once started as a login or a registration stays that kind.
package ru.evtatia.sdk.auth.api.oauth

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

class OauthRepository {
    private val processes = HashMap<String, EnrollmentProcess>()

    suspend fun initAuthorization(processId: String): Result<EnrollmentProcess> =
        start(processId, Config.ProcessType.LOGIN)

    suspend fun initRegistration(processId: String, processType: Config.ProcessType): Result<EnrollmentProcess> =
        start(processId, processType)

    private fun start(processId: String, processType: Config.ProcessType): Result<EnrollmentProcess> {
        if (processId.isBlank()) return Result.failure(Failure("Процесс не найден"))
        val started = processes.getOrPut(processId) { EnrollmentProcess(processId, processType, "phone") }
        return if (started.processType == processType) Result.success(started)
        else Result.failure(Failure("Процесс уже начат"))
    }
}
