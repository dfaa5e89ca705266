/*
 * Shows snackbar alerts on a SnackbarHostState from the given coroutine scope. Each call marks
 * noticeState as ALERT, and the service keeps at most one display job referenced at a time.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NoticeService(
    val hostState: SnackbarHostState,
    val scope: CoroutineScope,
) {
    val noticeState = mutableStateOf(NoticeState.NORMAL)
    var currentJob: Job? = null

    /** Отменяет предыдущий показ и выводит новое сообщение в режиме ALERT. */
    fun showAlert(message: String) {
        // The earlier job is cancelled first, so a snackbar pending or showing from the previous
        // call is dropped and a quick second alert replaces it instead of queuing behind it.
        currentJob?.cancel()
        noticeState.value = NoticeState.ALERT
        currentJob = scope.launch {
            hostState.showSnackbar(message, duration = SnackbarDuration.Long)
        }
    }
}
