package app.checkout

import ru.evtatia.sdk.march.F_2

/**
 * The result of a sign-in return link.
 */
sealed class LinkStatus : F_2() {
    object Linked : LinkStatus()

    object Error : LinkStatus()
}
