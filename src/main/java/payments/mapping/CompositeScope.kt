/*
 * Merges several y5.E_2 scopes into one y5.E_2 by forwarding each call to every delegate in list
 * order: a is true only when all delegates report isEmpty for fqName, b lets each delegate append
 * to the same list, and f unions their results.
 */
package payments.mapping

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class CompositeScope constructor(
    @JvmField val debugName: String,
    @JvmField val delegates: List<y5.E_2>
) : y5.E_2 {
    init {
        delegates.size
        delegates.toSet().size
    }

    override fun a(fqName: FqName): Boolean {
        val scopes = delegates as Iterable<*>
        // With no delegates nothing can be non-empty, so an empty list returns true.
        return if (scopes is Collection && scopes.isEmpty()) true else scopes.all { element ->
            (element as y5.E_2).isEmpty(fqName)
        }
    }

    override fun b(fqName: FqName, list: ArrayList<Any?>) {
        delegates.forEach { element ->
            element.let { scope ->
                scope.b(
                    fqName, list
                )
            }
        }
    }

    override fun f(fqName: FqName, nameFilter: (Name?) -> Boolean): Collection<Any?> {
        val result = HashSet<Any?>()
        // The HashSet drops duplicates across delegates and does not keep delegate order.
        for (scope in delegates) result.addAll(
            scope.f(fqName, nameFilter)
        )
        return result
    }

    override fun toString(): String {
        return debugName
    }
}
