package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.kassa.payments.metrics.AuthMetric

/** The actions of restoring a saved sign-in. */
internal sealed class EntryPointAction

/** Load the sign-in saved under this key. */
internal data class LoadAuth(val key: String) : EntryPointAction()

/** The saved sign-in's token; the name and avatar are not saved with it, so they come as null. */
internal data class AuthLoaded(
    val token: String,
    val userName: String?,
    val userAvatarUrl: String?,
    val metric: AuthMetric,
) : EntryPointAction()

internal object AuthLoadFailed : EntryPointAction()
