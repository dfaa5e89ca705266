/*
 * A single-method callback that receives SinkEvent values and can be written as a lambda.
 */
package app.ui.events

import app.ui.reference.SinkEvent

fun interface EventSink {
    fun onEvent(event: SinkEvent)
}
