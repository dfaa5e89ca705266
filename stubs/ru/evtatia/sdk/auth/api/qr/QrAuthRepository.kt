// Stand-in for the sign-in service's QR sign-in, which can't be reached here. It keeps the
// requests other devices opened in memory and answers from what it is sent: a request lives
// 2 minutes and can be accepted once.
package ru.evtatia.sdk.auth.api.qr

import java.util.UUID
import ru.evtatia.sdk.auth.api.model.Failure

class QrAuthRepository(private val now: () -> Long = System::currentTimeMillis) {
    private class Entry(val request: QrAuthRequest, val expiresAt: Long, var accepted: Boolean = false)

    private val requests = HashMap<String, Entry>()

    /** What the device that shows the QR code calls: opens a request and gives its process id. */
    @Synchronized
    fun open(device: String): String {
        require(device.isNotBlank()) { "device" }
        val processId = UUID.randomUUID().toString()
        requests[processId] = Entry(QrAuthRequest(processId, device), now() + LIFETIME_MS)
        return processId
    }

    suspend fun info(processId: String): Result<QrAuthRequest> = synchronized(this) {
        pending(processId).map { it.request }
    }

    suspend fun accept(processId: String): Result<Unit> = synchronized(this) {
        pending(processId).map { it.accepted = true }
    }

    private fun pending(processId: String): Result<Entry> {
        val entry = requests[processId] ?: return Result.failure(Failure("Запрос на вход не найден"))
        if (entry.accepted) return Result.failure(Failure("Вход уже подтверждён"))
        if (now() >= entry.expiresAt) return Result.failure(Failure("QR-код устарел, покажите новый"))
        return Result.success(entry)
    }

    private companion object {
        const val LIFETIME_MS = 2 * 60 * 1000L
    }
}
