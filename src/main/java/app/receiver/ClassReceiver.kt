/*
 * Wraps a class descriptor as a receiver value whose type is the class's default type.
 */
package app.receiver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassReceiver(
    val classDescriptor: ClassDescriptor
) : ReceiverValue {
    override val type: KotlinType
        get() = classDescriptor.getDefaultType()

    override fun equals(other: Any?): Boolean {
        // Two receivers are equal only when both are ClassReceivers over equal descriptors, and
        // hashCode follows the same descriptor.
        return classDescriptor == (if ((other is ClassReceiver)) other.classDescriptor else null)
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + classDescriptor.getDefaultType() + "}"
    }
}
