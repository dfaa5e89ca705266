package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction

/**
 * The result of a sign-in return link.
 */
sealed class LinkStatus : DeepLinkAction() {
    object Linked : LinkStatus()

    object Error : LinkStatus()
}
