package payments.mapping

import kotlin.reflect.jvm.internal.impl.name.FqName

class PackageViewDescriptor(
    module: y5.w_2,
    fqName: FqName,
    @JvmField val kind: Int
    ) : PackageFragmentBase(module, fqName) {
    override fun p0(): g6.o_2 {
        // Both branches return g6.n_2.b, so kind never changes the result.
        return when(kind) {
            0 -> g6.n_2.b
            else -> g6.n_2.b
        }
    }
}
