package ru.evtatia.sdk.auth

object Config {
    /** What a sign-in process is for. */
    enum class ProcessType { REGISTRATION, LOGIN }
}
