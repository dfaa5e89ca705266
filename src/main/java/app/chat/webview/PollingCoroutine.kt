package app.chat.webview

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class PollingCoroutine(private val counter: MutableIntState) {
    suspend fun run() {
        while (true) {
            delay(450L)
            // For a non-negative intValue the new value is always 1, 2 or 3; for example, 3 gives
            // 1.
            counter.intValue = counter.intValue % 3 + 1
        }
    }
}
