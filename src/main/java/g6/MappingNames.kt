package g6

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object n_2 {
    /** MemberScope.Empty */
    @JvmField
    val b: MemberScope = MemberScope.Empty.INSTANCE
}

