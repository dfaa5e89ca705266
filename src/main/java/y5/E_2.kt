package y5

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * kotlin-reflect's package fragment provider (the optimized one) under the short member names its
 * implementations in payments.mapping override: a isEmpty, b collectPackageFragments, f
 * getSubPackagesOf. The library's own members are answered through them.
 */
interface E_2 : PackageFragmentProviderOptimized {
    fun a(fqName: FqName): Boolean

    fun b(fqName: FqName, list: ArrayList<Any?>)

    fun f(fqName: FqName, nameFilter: (Name?) -> Boolean): Collection<Any?>

    override fun isEmpty(fqName: FqName): Boolean = a(fqName)

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragmentDescriptor>) {
        getPackageFragments(fqName).let(packageFragments::addAll)
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> =
        ArrayList<Any?>().also { b(fqName, it) }.map { it as PackageFragmentDescriptor }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> =
        f(fqName) { it != null && nameFilter(it) }.map { it as FqName }
}
