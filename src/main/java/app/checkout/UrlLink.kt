package app.checkout

import ru.evtatia.sdk.march.F_2

/**
 * Equality follows url, so links to the same URL compare equal.
 */
data class UrlLink(val url: String) : F_2() {
    override fun toString(): String = "Invitation(url=$url)"
}
