package payments.mapping

import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.utils.SmartList

class DeferredValue (
    @JvmField val source: DeclarationDescriptor,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int
) : () -> Any? {
    /**
     * Index 0 calls n6.d_2.s with an empty argument list and false. Any other index maps each
     * element of source's constructors through substitute. extra is cast to TypeSubstitutor once per element, so an empty
     * collection never casts it.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val attributes = n6.G_2.c
                val constructor = (source as ClassifierDescriptor).typeConstructor
                val arguments = Collections.emptyList<Any?>()
                val scopeProvider = ScopeProvider(this, 0)
                val storageManager = LockBasedStorageManager.NO_LOCKS
                n6.d_2.s(LazyScopeAdapter(storageManager, scopeProvider), arguments, attributes, constructor, false)
            }

            else -> {
                val elements = SmartList<Any?>()
                for (element in (source as ClassDescriptor).constructors) {
                    elements.add(
                        element.substitute(extra as TypeSubstitutor)
                    )
                }
                elements
            }
        }
    }
}
