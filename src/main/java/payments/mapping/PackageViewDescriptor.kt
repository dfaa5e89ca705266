/*
 * Provides a package fragment for a module and FqName, built on PackageFragmentBase, that exposes
 * no members: p0 hands back the shared empty MemberScope instance.
 */
package payments.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class PackageViewDescriptor(
    module: ModuleDescriptor,
    fqName: FqName,
    @JvmField val kind: Int
    ) : PackageFragmentBase(module, fqName) {
    override fun p0(): MemberScope {
        // Both branches return MemberScope.Empty.INSTANCE, so kind never changes the result.
        return when(kind) {
            0 -> MemberScope.Empty.INSTANCE
            else -> MemberScope.Empty.INSTANCE
        }
    }
}
