package payments.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/** getTypeConstructor */
internal fun ClassifierDescriptor.w(): TypeConstructor = typeConstructor

/** getConstructors */
internal fun ClassDescriptor.o(): Collection<ClassConstructorDescriptor> = constructors

/** substitute */
internal fun ClassConstructorDescriptor.d_3(substitutor: TypeSubstitutor): ClassConstructorDescriptor? = substitute(substitutor)

/**
 * The member scope a DeferredValue's default type reads lazily. Kind 0 is the only one built: the
 * unsubstituted member scope of the class the value is computed for.
 */
class ScopeProvider(private val owner: DeferredValue, @JvmField val kind: Int) : () -> MemberScope {
    override fun invoke(): MemberScope = (owner.source as ClassDescriptor).unsubstitutedMemberScope
}
