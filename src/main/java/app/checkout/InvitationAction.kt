package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction

/**
 * Equality follows url, so invitations for the same link compare equal.
 */
data class InvitationAction(val url: String) : DeepLinkAction() {
    override fun toString(): String = "Invitation(url=$url)"
}
