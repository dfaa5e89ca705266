/*
 * Collects the chat controller's call-active state until the caller's coroutine ends, passing each
 * value to a PipModeCollector built from the scope and activity.
 */
package app.checkout

import app.compose.lambdas.PipModeCollector
import kotlinx.coroutines.CoroutineScope
import valbenex.ru.MainActivity

class CallStateCoroutine(private val scope: CoroutineScope, private val activity: MainActivity) {
    suspend fun run() {
        activity.chatController.callActiveState.collect(PipModeCollector(scope, activity))
    }
}
