package app.receiver

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * kotlin-reflect's ReceiverValue (a value a call can be made on), as a Kotlin interface: its Java
 * getType() can't be overridden by the `type` properties of ClassReceiver and the base of
 * ContextReceiver.
 */
interface ReceiverValue {
    val type: KotlinType
}
