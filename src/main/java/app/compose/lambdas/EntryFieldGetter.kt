/*
 * Function object of arity one that returns field f of a NavBackStackEntry, with one shared
 * INSTANCE.
 */
package app.compose.lambdas

import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class EntryFieldGetter(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as NavBackStackEntry).f

    companion object {
        @JvmField
        val INSTANCE = EntryFieldGetter(1)
    }
}
