/*
 * Starts the call foreground service and logs a warning, without throwing, if the start fails.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import valbenex.ru.CallForegroundService

fun startCallForegroundService(context: Context) {
    // This flag is set before the start is attempted, and it stays set even if the start fails.
    CallForegroundService.isCallAudioVisible = true
    runCatching {
        ContextCompat.startForegroundService(context, Intent(context, CallForegroundService::class.java))
    }.onFailure {
        Log.w("ValbenexCallService", "Не удалось запустить foreground-сервис звонка", it)
    }
}
