// Stand-in for the sign-in service's email API, which can't be reached here. It keeps each process
// it is sent in memory (its type, address and mailed code) and answers from that: an address must
// look like one, a code must be the one last mailed, a registration address must be free, and an
// address can be picked as a suggestion once some process has confirmed it.
package ru.evtatia.sdk.auth.api.email

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure
import kotlin.random.Random

class EmailRepository {
    private class Process(val type: Config.ProcessType, var email: String? = null, var code: String? = null)

    private val addressPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private val processes = HashMap<String, Process>()
    private val confirmed = HashSet<String>()

    /** The last code mailed to each address: where a user would read it. */
    val mailbox: Map<String, String> get() = synchronized(this) { processes.values.mapNotNull { p -> p.code?.let { p.email!! to it } }.toMap() }

    suspend fun sendEmail(processId: String, processType: Config.ProcessType, email: String): Result<EnrollmentProcess> = synchronized(this) {
        if (!addressPattern.matches(email)) return Result.failure(Failure("Неверный адрес почты"))
        val process = Process(processType, email)
        processes[processId] = process
        // A sign-in gets its code at once; a registration first asks for it (registrationConfirmEmail).
        if (processType == Config.ProcessType.LOGIN) mail(process)
        Result.success(EnrollmentProcess(processId, processType, EMAIL_CONFIRM))
    }

    suspend fun registrationConfirmEmail(processId: String): Result<EnrollmentProcess> = synchronized(this) {
        val process = processes[processId]?.takeIf { it.type == Config.ProcessType.REGISTRATION && it.email != null }
            ?: return Result.failure(Failure("Процесс регистрации не найден"))
        if (process.email in confirmed) return Result.failure(Failure("Этот адрес уже занят"))
        mail(process)
        Result.success(EnrollmentProcess(processId, process.type, EMAIL_CONFIRM))
    }

    suspend fun confirmEmail(processId: String, code: String): Result<EnrollmentProcess> = synchronized(this) {
        val process = processes[processId]?.takeIf { it.code != null } ?: return Result.failure(Failure("Код не запрашивался"))
        if (process.code != code) return Result.failure(Failure("Неверный код"))
        process.code = null
        confirmed += process.email!!
        Result.success(EnrollmentProcess(processId, process.type, FINISH))
    }

    suspend fun resendCode(processId: String): Result<Unit> = synchronized(this) {
        val process = processes[processId]?.takeIf { it.code != null } ?: return Result.failure(Failure("Код не запрашивался"))
        mail(process)
        Result.success(Unit)
    }

    // No access to the address: the process goes back to entering one.
    suspend fun forgotEmail(processId: String): Result<EnrollmentProcess> = synchronized(this) {
        val process = processes[processId] ?: return Result.failure(Failure("Процесс не найден"))
        process.email = null
        process.code = null
        Result.success(EnrollmentProcess(processId, process.type, EMAIL_ENTER))
    }

    // A suggestion is named by its address.
    suspend fun setEmail(processId: String, suggestionId: String): Result<EnrollmentProcess> = synchronized(this) {
        val process = processes[processId] ?: return Result.failure(Failure("Процесс не найден"))
        if (suggestionId !in confirmed) return Result.failure(Failure("Адрес не найден"))
        process.email = suggestionId
        mail(process)
        Result.success(EnrollmentProcess(processId, process.type, EMAIL_CONFIRM))
    }

    private fun mail(process: Process) {
        process.code = (1..CODE_LENGTH).joinToString("") { Random.nextInt(10).toString() }
    }

    companion object {
        const val CODE_LENGTH = 6
        const val EMAIL_ENTER = "EMAIL_ENTER"
        const val EMAIL_CONFIRM = "EMAIL_CONFIRM"
        const val FINISH = "FINISH"
    }
}
