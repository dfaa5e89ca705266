/*
 * Decides which URL, if any, the web view should load next around sign-in. acceptTicket and
 * acceptResult store a pending Completion. consumeRedirectUrl turns that Completion into one
 * app-complete URL once no call, deadline or page load holds it back, and then sets result so that
 * no further completion is served. With no completion pending, it hands out pendingUrl at most
 * once, unless the current page is foreign or a sign-in page.
 */
package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction
import java.net.URI
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Pattern

class AuthRedirectTracker {
    companion object {
        @JvmField
        val signInPaths = setOf(
            "",
            "/",
            "/login",
            "/register",
            "/verify-email",
            "/verify-2fa",
            "/reset-password",
            "/forgot-password",
        )

        // True for foreign or unparsable URLs and for the site's sign-in pages; false for its other pages.
        @JvmStatic
        fun isExternalUrl(url: String?): Boolean {
            if (url == null) return false
            val uri = runCatching { URI(url) }.getOrNull() ?: return true
            val host = uri.host?.lowercase(Locale.ROOT)
            if (uri.scheme != "https" || host != "web.messenger.example" || uri.rawUserInfo != null || uri.port !in intArrayOf(-1, 443)) {
                return true
            }
            val path = uri.path.orEmpty()
            // For example, /auth/x counts as a sign-in page, while /chats does not.
            return path in signInPaths || path == "/auth" || path.startsWith("/auth/")
        }
    }

    val clock: () -> Long = { System.currentTimeMillis() }
    val usedTickets = LinkedHashSet<String>()
    var completion: Completion? = null
    var result: DeepLinkAction? = null

    // Redirects are held back while the clock is before this time.
    var deadline: Long? = null
    var pageLoading = false
    var loadRequested = false
    var pendingUrl: String? = null
    var currentUrl: String? = null

    fun acceptTicket(ticket: String): Boolean {
        // A ticket must be exactly 43 letters, digits, underscores or hyphens, and a ticket
        // already seen is rejected.
        if (!Pattern.compile("[A-Za-z0-9_-]{43}").matcher(ticket).matches() ||
            !usedTickets.add(ticket)
        ) return false
        // Only the 16 most recently added tickets are kept, so adding a 17th evicts the first.
        while (usedTickets.size > 16) usedTickets.remove(usedTickets.first())
        completion = Completion(TicketLink(ticket), clock())
        return true
    }

    fun acceptResult(status: String): Boolean {
        val outcome = when (status) {
            "linked" -> LinkStatus.Linked
            "error" -> LinkStatus.Error
            else -> return false
        }
        // A status is ignored once a result has been issued, while a ticket is pending, or when it
        // repeats the pending status. A different status replaces the pending one.
        if (result != null || completion?.action is TicketLink || completion?.action == outcome) return false
        completion = Completion(outcome, clock())
        return true
    }

    fun consumeRedirectUrl(callActive: Boolean, controllerUrlPending: Boolean): String? {
        // A redirect is held during a call or while the deadline lies ahead; a null deadline never
        // holds one.
        val held = callActive || deadline?.let { clock() < it } ?: false
        if (held || pageLoading || result != null) return null
        val pendingCompletion = completion
        if (pendingCompletion != null) {
            completion = null
            val age = clock() - pendingCompletion.receivedAt
            // A ticket that is 120,000 ms old or more, or that is stamped in the future, becomes
            // an error. For example, a ticket received at 1,000 and consumed at 121,000 has age
            // 120,000 and yields the error URL.
            result = if (pendingCompletion.action is TicketLink && (age < 0 || age >= 120_000)) LinkStatus.Error else pendingCompletion.action
            return when (val chosen = result) {
                is TicketLink -> "https://web.messenger.example/auth/onlyid/app-complete?ticket=${chosen.ticket}"
                LinkStatus.Linked -> "https://web.messenger.example/auth/onlyid/app-complete?result=linked"
                else -> "https://web.messenger.example/auth/onlyid/app-complete?result=error&code=auth_failed"
            }
        }

        // Plain navigation waits while the controller has its own URL pending or while the current
        // page is foreign or a sign-in page.
        if (controllerUrlPending || isExternalUrl(currentUrl)) return null
        return pendingUrl.also { pendingUrl = null }
    }
}
