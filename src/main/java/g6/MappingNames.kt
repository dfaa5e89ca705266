package g6

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// kotlin-reflect's member scope under the names payments.mapping uses.
typealias o_2 = MemberScope

object n_2 {
    /** MemberScope.Empty */
    @JvmField
    val b: MemberScope = MemberScope.Empty.INSTANCE
}

/** A scope computed on first use (LazyScopeAdapter). */
typealias k_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
