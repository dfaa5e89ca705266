package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction

/**
 * Equality follows url, so links to the same URL compare equal.
 */
data class UrlLink(val url: String) : DeepLinkAction() {
    override fun toString(): String = "Invitation(url=$url)"
}
