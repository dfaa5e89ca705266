/*
 * Unit checks of the app's pure rules, each on a fresh object or a static helper with no activity
 * launched. They cover the sign-in redirect tracker, the deep-link parser and percent decoding,
 * chat-id parsing, the file chooser intent, and download naming. The Robolectric runner supplies
 * the Android classes these helpers use, such as Intent and Uri.
 */
package app.checkout

import android.webkit.WebChromeClient
import android.content.Intent
import app.files.DownloadFiles
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valbenex.ru.MainActivity

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {
    /**
     * A 43-character ticket. "short" and the same length ending in "!" are both refused, so length
     * and characters are checked.
     */
    private val ticket = "a".repeat(42) + "b"
    private val portal = "https://web.messenger.example/auth/onlyid/app-complete"

    @Test
    fun ticketsMustBeWellFormedNewAndAtMostSixteenAreRemembered() {
        val tracker = AuthRedirectTracker()
        assertFalse(tracker.acceptTicket("short"))
        assertFalse(tracker.acceptTicket(ticket.dropLast(1) + "!"))
        assertTrue(tracker.acceptTicket(ticket))
        assertFalse(tracker.acceptTicket(ticket))
        // Sixteen new tickets push the first one out of memory, so it is accepted again: at most
        // sixteen are remembered.
        for (i in 0 until 16) assertTrue(tracker.acceptTicket(i.toString().padStart(43, 'x')))
        assertTrue(tracker.acceptTicket(ticket))
    }

    @Test
    fun aRedirectIsGivenOnceAndNotWhileHeldOrLoading() {
        val tracker = AuthRedirectTracker()
        tracker.acceptTicket(ticket)
        tracker.pageLoading = true
        // consumeRedirectUrl gives null while pageLoading is set, while deadline lies in the
        // future, and when its first argument is true. After that it gives the portal URL with the
        // ticket exactly once.
        assertNull(tracker.consumeRedirectUrl(false, false))
        tracker.pageLoading = false
        tracker.deadline = tracker.clock() + 60_000
        assertNull(tracker.consumeRedirectUrl(false, false))
        tracker.deadline = null
        assertNull(tracker.consumeRedirectUrl(true, false))
        assertEquals("$portal?ticket=$ticket", tracker.consumeRedirectUrl(false, false))
        assertNull(tracker.consumeRedirectUrl(false, false))
        // While a ticket waits, a result link is ignored.
        assertFalse(AuthRedirectTracker().apply { acceptTicket(ticket) }.acceptResult("linked"))
        assertFalse(AuthRedirectTracker().acceptResult("other"))
    }

    @Test
    fun aTicketTwoMinutesOldBecomesAnError() {
        val tracker = AuthRedirectTracker()
        // A completion stamped 120,000 ms (two minutes) in the past yields the error URL instead
        // of the ticket URL.
        tracker.completion = Completion(TicketLink(ticket), tracker.clock() - 120_000)
        assertEquals("$portal?result=error&code=auth_failed", tracker.consumeRedirectUrl(false, false))
        val linked = AuthRedirectTracker().apply { acceptResult("linked") }
        assertEquals("$portal?result=linked", linked.consumeRedirectUrl(false, false))
    }

    @Test
    fun aPendingUrlWaitsForAPageOutsideSignIn() {
        val tracker = AuthRedirectTracker()
        // The pending URL is held while the current page is the login page or the second argument
        // is true. It is given once the current page is the chat, and then cleared.
        tracker.pendingUrl = "https://web.messenger.example/u/anna"
        tracker.currentUrl = "https://web.messenger.example/login"
        assertNull(tracker.consumeRedirectUrl(false, false))
        assertNull(tracker.consumeRedirectUrl(false, true))
        tracker.currentUrl = "https://web.messenger.example/chat"
        assertEquals("https://web.messenger.example/u/anna", tracker.consumeRedirectUrl(false, false))
        assertNull(tracker.pendingUrl)
        // A non-default port, an /auth path, plain http and another host all count as external.
        // Null does not.
        assertTrue(AuthRedirectTracker.isExternalUrl("https://web.messenger.example:8443/chat"))
        assertTrue(AuthRedirectTracker.isExternalUrl("https://web.messenger.example/auth/x"))
        assertTrue(AuthRedirectTracker.isExternalUrl("http://web.messenger.example/chat"))
        assertTrue(AuthRedirectTracker.isExternalUrl("https://portal.northwind.example/chat"))
        assertFalse(AuthRedirectTracker.isExternalUrl(null))
    }

    @Test
    fun theParserTurnsDownWhatItCannotRead() {
        // A completion with no result, or with result=linked alone, parses to Error. Other onlyid
        // paths, non-onlyid app links, https links with a port or user info, a fragment, and an
        // over-long link all give null.
        assertEquals(LinkStatus.Error, DeepLinkParser.parseDeepLink("valbenex://onlyid/complete"))
        assertEquals(LinkStatus.Error, DeepLinkParser.parseDeepLink("valbenex://onlyid/complete?result=linked"))
        assertNull(DeepLinkParser.parseDeepLink("valbenex://onlyid/other"))
        assertNull(DeepLinkParser.parseDeepLink("valbenex://u/anna"))
        assertNull(DeepLinkParser.parseDeepLink("https://web.messenger.example:444/u/anna"))
        assertNull(DeepLinkParser.parseDeepLink("https://user@web.messenger.example/u/anna"))
        assertNull(DeepLinkParser.parseDeepLink("valbenex://onlyid/complete#x"))
        assertNull(DeepLinkParser.parseDeepLink("valbenex://onlyid/" + "a".repeat(4096)))
        // UTF-8 percent sequences are decoded; a truncated sequence such as a lone %C3 gives null.
        assertEquals("é €", DeepLinkParser.decodePercent("%C3%A9 %E2%82%AC"))
        assertNull(DeepLinkParser.decodePercent("%C3"))
    }

    @Test
    fun chatIdsAndChooserTypes() {
        // Strings and numbers are both accepted. Zero, negatives and non-numeric text give null.
        assertEquals(12L, MainActivity.parseChatId("12"))
        assertEquals(3L, MainActivity.parseChatId(3))
        assertNull(MainActivity.parseChatId("0"))
        assertNull(MainActivity.parseChatId(-4L))
        assertNull(MainActivity.parseChatId("abc"))
        val intent = MainActivity.buildFileChooserIntent(object : WebChromeClient.FileChooserParams() {
            override fun getMode() = 0
            override fun getAcceptTypes() = arrayOf("image/PNG, .pdf", "word", "")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        })
        assertEquals("*/*", intent.type)
        assertEquals(listOf("image/png", "application/pdf"), intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
    }

    @Test
    fun downloadNamesAndPlaces() {
        // The given type is lower-cased and its parameters stripped. A bad type falls back to the
        // file extension, and no extension falls back to octet-stream.
        assertEquals("image/png", DownloadFiles.pickMimeType("IMAGE/PNG; charset=x", "a.bin"))
        assertEquals("application/pdf", DownloadFiles.pickMimeType("nonsense", "report.PDF"))
        assertEquals("application/octet-stream", DownloadFiles.pickMimeType(null, "noext"))
        // Only the last path segment is kept, with an extension from the MIME type. An empty name
        // becomes download.bin.
        assertEquals("passwd.pdf", DownloadFiles.finalName("../../etc/passwd", "application/pdf"))
        assertEquals("download.bin", DownloadFiles.finalName("", "application/octet-stream"))
        val dir = Files.createTempDirectory("dl").toFile()
        File(dir, "a.png").createNewFile()
        File(dir, "a (1).png").createNewFile()
        // Counts past existing copies: with a.png and a (1).png present, the next free name is a
        // (2).png.
        assertEquals("a (2).png", DownloadFiles.uniqueTarget(dir, "a.png").name)
    }
}
