package payments.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * The member scope a DeferredValue's default type reads lazily. Kind 0 is the only one built: the
 * unsubstituted member scope of the class the value is computed for.
 */
class ScopeProvider(private val owner: DeferredValue, @JvmField val kind: Int) : () -> MemberScope {
    override fun invoke(): MemberScope = (owner.source as ClassDescriptor).unsubstitutedMemberScope
}
