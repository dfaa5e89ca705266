package Q5

import app.receiver.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * kotlin-reflect's AbstractReceiverValue: a receiver that is a value of the given type. Written
 * here rather than extended: Kotlin can't override a Java getter (getType) with the `type`
 * property that ReceiverValue's implementers declare.
 */
abstract class AbstractReceiverValue(protected val receiverType: KotlinType) : ReceiverValue {
    override val type: KotlinType
        get() = receiverType
}
