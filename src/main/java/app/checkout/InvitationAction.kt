package app.checkout

import ru.evtatia.sdk.march.F_2

/**
 * Equality follows url, so invitations for the same link compare equal.
 */
data class InvitationAction(val url: String) : F_2() {
    override fun toString(): String = "Invitation(url=$url)"
}
