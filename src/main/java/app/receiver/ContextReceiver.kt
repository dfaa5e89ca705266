/*
 * Represents a context receiver. The base class keeps its type, and this class adds the context
 * name and the declaration the receiver belongs to.
 */
package app.receiver

import Q5.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ContextReceiver : AbstractReceiverValue, ReceiverValue {
    val context: Name

    /**
     * Holds a class descriptor when mode is 0 and a callable owner when mode is 1; the constructor
     * used fixes both.
     */
    val `object`: DeclarationDescriptor

    // 0 for a class context, 1 for an owner context
    val mode: Int

    constructor(classDescriptor: ClassDescriptor, receiverType: KotlinType, context: Name) : super(receiverType) {
        `object` = classDescriptor
        this.context = context
        this.mode = 0
    }

    constructor(owner: CallableDescriptor, receiverType: KotlinType, context: Name) : super(receiverType) {
        `object` = owner as CallableDescriptor
        this.context = context
        this.mode = 1
    }

    override fun toString(): String {
        // Both modes print the type followed by the owning declaration.
        return when (mode) {
            0 -> type.toString() + ": Ctx { " + `object` + " }"
            else -> type.toString() + ": Ctx { " + `object` + " }"
        }
    }

}
