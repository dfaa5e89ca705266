/*
 * Holds one call command: chat, optional room, decline flag and expiry.
 */
package app.chat.webview

data class CallAction(
    val chatId: Long,
    val roomId: Long?,
    val decline: Boolean,
    val expiresAt: Long,
)
