package payments.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** kotlin-reflect's package fragment base; p0 is its member scope under the short name. */
abstract class PackageFragmentBase(module: ModuleDescriptor, fqName: FqName) : PackageFragmentDescriptorImpl(module, fqName) {
    abstract fun p0(): MemberScope

    override fun getMemberScope(): MemberScope = p0()
}
