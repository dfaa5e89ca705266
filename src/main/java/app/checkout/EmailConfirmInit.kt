package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction

/**
 * The result of a sign-in return link. The parser names the two values LINKED and FAILED, the
 * tracker Linked and Error, MainActivity LINKED and ERROR.
 */
sealed class EmailConfirmInit : DeepLinkAction() {
    object Linked : EmailConfirmInit()

    object Error : EmailConfirmInit()

    companion object {
        val LINKED = Linked
        val FAILED = Error
        val ERROR = Error
    }
}

typealias WebLink = InvitationAction
