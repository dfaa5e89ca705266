package app.chat.webview

import androidx.lifecycle.g0_2
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the same controller instance it was given and exposes its loading state.
 */
class ChatViewModel(holder: ChatWebController) : g0_2() {
    val controller: ChatWebController = holder
    val loadingState: StateFlow<Boolean> = holder.loadingState
}
