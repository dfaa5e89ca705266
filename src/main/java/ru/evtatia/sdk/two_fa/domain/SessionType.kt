package ru.evtatia.sdk.two_fa.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A way to confirm a sign-in: a code by SMS, by email, or the last digits of an incoming call. */
@Parcelize
enum class SessionType : Parcelable { SMS, EMAIL, PHONE_CALL }

/** The sign-in process to confirm, and the ways it may be confirmed, in order. */
data class AuthContext(val processId: String, val availableSessionOptions: List<SessionType>)

/** A started confirmation: the code's length and the attempts left. */
sealed class Session {
    abstract val codeLength: Int
    abstract val attemptsLeft: Int
}

data class SessionSms(override val codeLength: Int, override val attemptsLeft: Int) : Session()

data class SessionEmail(override val codeLength: Int, override val attemptsLeft: Int) : Session()

data class SessionPhoneCall(override val codeLength: Int, override val attemptsLeft: Int) : Session()
