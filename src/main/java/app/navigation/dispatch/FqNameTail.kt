/*
 * Forwards to kotlin-reflect's FqName tail helper, which strips the given prefix from a qualified
 * name.
 */
package app.navigation.dispatch

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt

// BranchingLambda's F_2.L: kotlin-reflect's FqName.tail(prefix).
object FqNameTail {
    fun L(name: FqName, prefix: FqName): FqName = FqNamesUtilKt.tail(name, prefix)
}
