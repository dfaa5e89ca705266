package app.chat.webview

import P.b0_2
import kotlinx.coroutines.delay

class PollingCoroutine(private val counter: b0_2) {
    suspend fun run() {
        while (true) {
            delay(450L)
            // For a non-negative h() result the argument is always 1, 2 or 3; for example, 3 gives
            // 1.
            counter.i(counter.h() % 3 + 1)
        }
    }
}
