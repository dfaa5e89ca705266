package ru.evtatia.sdk.auth.api.model

/** A failure the sign-in service reports; the message says what went wrong. */
open class Failure(message: String) : Exception(message)
