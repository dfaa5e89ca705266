package app.checkout

import android.content.Context
import java.io.InputStream
import java.io.OutputStream

/** Also the lock under which read message ids are written and checked. */
object StreamUtils {
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    // True when the page reported this chat's message as read (WebBridge.messagesRead).
    @JvmStatic
    fun isMessageHandled(context: Context, chatId: String, messageId: String): Boolean {
        if (messageId.isEmpty()) return false
        val ids = context.getSharedPreferences("read_notifications", Context.MODE_PRIVATE).getStringSet("ids", emptySet())
        return ids?.contains("$chatId:$messageId") == true
    }
}
