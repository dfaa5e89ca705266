// Stand-in for the sign-in service's phone step, which can't be reached here. It keeps the
// processes it opened in memory and answers from what it is sent: a process lives 10 minutes, a
// phone is '+' and 8 to 15 digits, and the phone is confirmed only after it was set.
package ru.evtatia.sdk.auth.api.phone

import java.util.UUID
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

class PhoneRepository(private val now: () -> Long = System::currentTimeMillis) {
    private class Entry(var process: EnrollmentProcess, val expiresAt: Long, var phone: String? = null)

    private val processes = HashMap<String, Entry>()
    private val phonePattern = Regex("\\+[0-9]{8,15}")

    /** What the step before the phone calls: opens a process that waits for a phone. */
    @Synchronized
    fun start(processType: Config.ProcessType): EnrollmentProcess {
        val process = EnrollmentProcess(UUID.randomUUID().toString(), processType, "phone")
        processes[process.processId] = Entry(process, now() + LIFETIME_MS)
        return process
    }

    suspend fun checkExpiration(processId: String): Result<EnrollmentProcess> = synchronized(this) {
        live(processId).map { it.process }
    }

    suspend fun setPhone(processId: String, phone: String): Result<EnrollmentProcess> = synchronized(this) {
        live(processId).mapCatching { entry ->
            if (!phonePattern.matches(phone)) throw Failure("Неверный номер телефона")
            entry.phone = phone
            entry.process = entry.process.copy(nextStep = "confirmPhone")
            entry.process
        }
    }

    suspend fun registrationConfirmPhone(processId: String): Result<EnrollmentProcess> = synchronized(this) {
        live(processId).mapCatching { entry ->
            if (entry.phone == null) throw Failure("Сначала укажите номер")
            entry.process = entry.process.copy(nextStep = "smsCode")
            entry.process
        }
    }

    private fun live(processId: String): Result<Entry> {
        val entry = processes[processId] ?: return Result.failure(Failure("Процесс входа не найден"))
        if (now() >= entry.expiresAt) return Result.failure(Failure("Время на вход истекло"))
        return Result.success(entry)
    }

    private companion object {
        const val LIFETIME_MS = 10 * 60 * 1000L
    }
}
