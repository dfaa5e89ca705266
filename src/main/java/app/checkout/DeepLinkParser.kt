/*
 * Validates deep links and maps them to actions. The parser first rejects oversized,
 * control-bearing or structurally unusual URIs. It then handles two shapes. The onlyid completion
 * link has its query turned into a linked, ticket or error status. Content links from the web host
 * or the custom scheme are normalised to a kind and a percent-decoded value, checked per kind and
 * rebuilt as one canonical https link. decodePercent backs every decoding step and signals any
 * malformed input with null.
 */
package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets
import java.util.Locale

abstract class DeepLinkParser {
    companion object {

        @JvmField
        val codeRX = Regex("")

        @JvmField
        val ticketRX = Regex("")

        @JvmField
        val usernameRX = Regex("[a-z\\p{IsCyrillic}0-9_]{3,32}")

        /**
         * Decodes percent escapes as UTF-8. Returns null if the input is malformed.
         */
        @JvmStatic
        fun decodePercent(part: String): String? = try {
            val output = ByteArrayOutputStream()
            var i = 0
            while (i < part.length) {
                if (part[i] == '%') {
                    // Each escape must be exactly two hex digits. A short tail such as "%4" makes
                    // substring throw and non-hex makes toInt throw, and both end in null.
                    output.write(part.substring(i + 1, i + 3).toInt(16))
                    i += 3
                } else {
                    val next = part.indexOf('%', i).let { if (it >= 0) it else part.length }
                    // Literal runs up to the next escape are re-encoded to UTF-8 so they join the
                    // escaped bytes in one stream. REPORT makes an unpaired surrogate fail instead
                    // of being replaced.
                    val encoder = StandardCharsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                    val buffer = encoder.encode(CharBuffer.wrap(part.substring(i, next)))
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    output.write(bytes)
                    i = next
                }
            }
            // The joined bytes must form valid UTF-8: "a%C3%A9" yields bytes 61 C3 A9 and decodes
            // to "aé", while a lone "%C3" throws and returns null.
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(output.toByteArray())).toString()
        } catch (e: Throwable) {
            null
        }

        /**
         * Parses a deep link into its target state. Returns null if the link is not recognised.
         */
        @JvmStatic
        fun parseDeepLink(str: String): DeepLinkAction? {
            if (str.length > 4096) return null
            if (str.any { it.isISOControl() }) return null
            val uri = runCatching { URI(str) }.getOrNull() ?: return null
            val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
            // Links with user info, an explicit port, a fragment or no hierarchical part are
            // refused outright.
            if (uri.isOpaque || uri.rawUserInfo != null || uri.port != -1 || uri.rawFragment != null) return null
            val host = uri.host?.lowercase(Locale.ROOT) ?: return null
            if (scheme == "valbenex" && host == "onlyid") {
                if (uri.rawPath != "/complete") return null
                val form = LinkedHashMap<String, String>()
                // From here on a recognised completion link never returns null; any defect yields
                // LinkStatus.Error.
                val query = uri.rawQuery ?: return LinkStatus.Error
                for (pair in query.split(*charArrayOf())) {
                    val kv = pair.split(*charArrayOf())
                    if (kv.size != 2) return LinkStatus.Error
                    val key = decodePercent(kv[0]) ?: return LinkStatus.Error
                    val value = decodePercent(kv[1]) ?: return LinkStatus.Error
                    // Only the result, ticket and code keys are accepted, and put returning a
                    // previous value rejects a repeated key.
                    if (key !in listOf("result", "ticket", "code") || form.put(key, value) != null) return LinkStatus.Error
                }
                // "linked" must stand alone, while an absent result or "login" allows only a
                // ticket, which must match ticketRX.
                return when (form["result"]) {
                    "linked" -> if (form.keys != setOf("result")) LinkStatus.Error else LinkStatus.Linked
                    "error" -> LinkStatus.Error
                    null, "login" -> when {
                        form.keys.any { it != "result" && it != "ticket" } -> LinkStatus.Error
                        ticketRX.matches(form["ticket"] ?: "") -> TicketLink(form.getValue("ticket"))
                        else -> LinkStatus.Error
                    }
                    else -> LinkStatus.Error
                }
            }
            val segments = if (scheme == "https" && host == "web.messenger.example") {
                val parts = (uri.rawPath ?: "").split(*charArrayOf())
                if (parts.size != 3 || parts[0].isNotEmpty()) return null
                parts
            } else {
                // The custom scheme takes the host as the kind and must carry no query. Its path
                // must hold exactly one value, which is rebuilt into the same three-part shape as
                // the web link.
                if (scheme != "valbenex" || uri.rawQuery != null) return null
                val parts = (uri.rawPath ?: "").split(*charArrayOf())
                if (parts.size != 2 || parts[0].isNotEmpty()) return null
                listOf("", host, parts[1])
            }
            val kind = segments[1]
            val value = decodePercent(segments[2]) ?: return null
            var valid = false
            // Kinds are compared by hash code first, then by value.
            when (kind.hashCode()) {
                99 -> if (kind == "") valid = usernameRX.matches(value.lowercase(Locale.ROOT))
                105 -> if (kind == "") valid = codeRX.matches(value)
                115 -> if (kind == "") valid = usernameRX.matches(value.lowercase(Locale.ROOT))
                // This kind needs a non-blank value of at most 30 code points that is neither "."
                // nor ".." and contains no path, query, fragment or control characters.
                117 -> if (kind == "" && !value.isBlank() && value.codePointCount(0, value.length) <= 30 &&
                    value != "." && value != ".."
                ) {
                    valid = value.none { it == '/' || it == '\\' || it == '?' || it == '#' || it.isISOControl() }
                }
                3267882 -> if (kind == "join") valid = codeRX.matches(value)
            }
            // A kind with no matching branch, or a value failing its check, leaves valid false.
            if (!valid) return null
            // Form encoding is adjusted so spaces become %20 instead of +, and the marks ! ' ( )
            // stay literal.
            val encoded = URLEncoder.encode(value, "UTF-8")
                .replace("+", "%20").replace("%21", "!").replace("%27", "'")
                .replace("%28", "(").replace("%29", ")").replace("", "~")
            // Both accepted shapes end as the same web link with app=1, so callers get one form
            // regardless of source.
            return UrlLink("https://web.messenger.example/" + kind + "/" + encoded + "?app=1")
        }

    }
}
