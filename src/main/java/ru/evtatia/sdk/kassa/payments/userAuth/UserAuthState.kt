package ru.evtatia.sdk.kassa.payments.userAuth

internal sealed class UserAuthState {
    object Loading : UserAuthState()

    data class Restored(val token: String) : UserAuthState()

    /** Nothing saved, or it could not be read: the user signs in again. */
    object NotRestored : UserAuthState()
}
