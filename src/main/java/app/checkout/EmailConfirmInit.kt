package app.checkout

import ru.evtatia.sdk.march.F_2

/**
 * The result of a sign-in return link. The parser names the two values LINKED and FAILED, the
 * tracker Linked and Error, MainActivity LINKED and ERROR.
 */
sealed class EmailConfirmInit : F_2() {
    object Linked : EmailConfirmInit()

    object Error : EmailConfirmInit()

    companion object {
        val LINKED = Linked
        val FAILED = Error
        val ERROR = Error
    }
}

typealias WebLink = InvitationAction
