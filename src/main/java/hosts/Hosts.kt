package hosts

import java.util.Locale

/** The chat web host the app loads; only it stays inside the WebView. */
const val CHAT_HOST = "web.messenger.example"

// Where the offline shell is fetched from; the system property "valbenex.chat.url" points it at
// another server (a local one in tests).
val chatPageUrl: String get() = System.getProperty("valbenex.chat.url") ?: "https://$CHAT_HOST/chat"

fun isAllowed(host: String?): Boolean = host?.lowercase(Locale.ROOT) == CHAT_HOST
