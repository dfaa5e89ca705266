package app.chat.webview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the same controller instance it was given and exposes its retrying state.
 */
class ChatViewModel(holder: ChatWebController) : ViewModel() {
    val controller: ChatWebController = holder
    val retryingState: StateFlow<Boolean> = holder.retryingState
}
