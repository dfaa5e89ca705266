package app.chat.webview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the same controller instance it was given and exposes its retrying state.
 */
class ChatViewModel(val controller: ChatWebController) : ViewModel() {
    val retryingState: StateFlow<Boolean> = controller.retryingState
}
