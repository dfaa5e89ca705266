/*
 * Waits 300 milliseconds, then calls a on the stored action, passing null.
 */
package ru.evtatia.sdk.guiCompose.views.form

import D.c_2
import kotlinx.coroutines.delay

class DelayedActionCoroutine(
    private val action: c_2
) {
    suspend operator fun invoke() {
        delay(300)
        action.a(null)
    }
}
