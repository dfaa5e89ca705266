/*
 * Pairs a deep-link action with the clock time it was received.
 */
package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction

data class Completion(val action: DeepLinkAction, val receivedAt: Long)
