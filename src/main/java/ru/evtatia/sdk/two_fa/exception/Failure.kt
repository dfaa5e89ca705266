package ru.evtatia.sdk.two_fa.exception

/** A failure the sign-in service reports; the message says what went wrong. */
open class Failure(message: String) : Exception(message)

/** The service refused the request under its rules. */
sealed class RulesViolationFailure(message: String) : Failure(message) {
    class InvalidSecretFailure : RulesViolationFailure("Неверный код")

    class AttemptsExceededFailure : RulesViolationFailure("Попытки закончились")
}
