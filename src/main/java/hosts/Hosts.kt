package hosts

import java.util.Locale

/** The chat web host the app loads; only it stays inside the WebView. */
const val CHAT_HOST = "web.messenger.example"

fun isAllowed(host: String?): Boolean = host?.lowercase(Locale.ROOT) == CHAT_HOST
