package payments.mapping

import java.util.Collections

class DeferredValue (
    @JvmField val source: PhoneCallErrorChanged,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int
) : () -> Any? {
    /**
     * Index 0 calls n6.d_2.s with an empty argument list and false. Any other index maps each
     * element of source.o() through d_3. extra is cast to n6.U_2 once per element, so an empty
     * collection never casts it.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val attributes = n6.G_2.c
                val constructor = (source as TypeConstructorOwner).w()
                val arguments = Collections.emptyList<Any?>()
                val scopeProvider = ScopeProvider(this, 0)
                val storageManager = m6.l_2.e
                n6.d_2.s(g6.k_2(storageManager, scopeProvider), arguments, attributes, constructor, false)
            }

            else -> {
                val elements = w6.f_2()
                for (element in (source as EmailConfirmInit).o() as Collection<y5.s_2>) {
                    elements.add(
                        element.d_3(extra as n6.U_2)
                    )
                }
                elements
            }
        }
    }
}
