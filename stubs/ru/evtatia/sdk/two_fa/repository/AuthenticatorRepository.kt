// Stand-in for the sign-in service's confirmation API, which can't be reached here. It answers
// from what it is sent: any process id is a process that may be confirmed by SMS, email or call
// (in that order, unless a test sets `offered`); a started session makes a code and keeps it, with
// three attempts to enter it.
package ru.evtatia.sdk.two_fa.repository

import java.security.SecureRandom
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure

class AuthenticatorRepository {
    private class Started(val code: String, var attemptsLeft: Int)

    private val random = SecureRandom()
    private val sessions = HashMap<String, Started>()

    /** Where each process's last code arrives: the phone, the inbox or the caller's number. */
    val delivered: Map<String, String> get() = sessions.mapValues { it.value.code }

    /** The ways every process may be confirmed, in the order offered. */
    var offered: List<SessionType> = SessionType.entries

    suspend fun getAuthContext(processId: String): Result<AuthContext> =
        if (processId.isBlank()) Result.failure(Failure("Процесс не найден"))
        else Result.success(AuthContext(processId, offered))

    suspend fun startAuthSession(processId: String, type: SessionType): Result<Session> {
        if (processId.isBlank()) return Result.failure(Failure("Процесс не найден"))
        // A call's code is the last four digits of the calling number.
        val length = if (type == SessionType.PHONE_CALL) 4 else 6
        val started = Started((1..length).joinToString("") { random.nextInt(10).toString() }, 3)
        sessions[processId] = started
        return Result.success(
            when (type) {
                SessionType.SMS -> SessionSms(length, started.attemptsLeft)
                SessionType.EMAIL -> SessionEmail(length, started.attemptsLeft)
                SessionType.PHONE_CALL -> SessionPhoneCall(length, started.attemptsLeft)
            }
        )
    }

    suspend fun checkAuthSession(processId: String, code: String): Result<Unit> {
        val started = sessions[processId] ?: return Result.failure(Failure("Сессия не начата"))
        return when {
            started.attemptsLeft <= 0 -> Result.failure(RulesViolationFailure.AttemptsExceededFailure())
            started.code != code -> {
                started.attemptsLeft--
                Result.failure(RulesViolationFailure.InvalidSecretFailure())
            }
            else -> {
                sessions.remove(processId)
                Result.success(Unit)
            }
        }
    }
}
