package app.receiver

import B5.ContextOwnerDescriptor
import Q5.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import y5.ClassDescriptor
import y5.ContextOwner
import y5.Descriptor

class ContextReceiver : AbstractReceiverValue, ReceiverValue {
    val context: Name

    val `object`: Descriptor

    // 0 for a class context, 1 for an owner context
    val mode: Int

    constructor(classDescriptor: ClassDescriptor, receiverType: KotlinType, context: Name) : super(receiverType) {
        `object` = classDescriptor
        this.context = context
        this.mode = 0
    }

    constructor(owner: ContextOwner, receiverType: KotlinType, context: Name) : super(receiverType) {
        `object` = owner as ContextOwnerDescriptor
        this.context = context
        this.mode = 1
    }

    override fun toString(): String {
        return when (mode) {
            0 -> type.toString() + ": Ctx { " + `object` + " }"
            else -> type.toString() + ": Ctx { " + `object` + " }"
        }
    }

}
