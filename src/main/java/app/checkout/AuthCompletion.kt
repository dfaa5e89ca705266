package app.checkout

import ru.evtatia.sdk.march.F_2

/**
 * The receive time comes from the tracker clock, so the completion's age can be checked when it is
 * consumed.
 */
data class Completion(val action: F_2, val receivedAt: Long)
