/*
 * Implements several one-argument navigation lambdas in one class, where the kind fixed at
 * construction selects the behaviour. The companion exposes one shared instance per kind. Some
 * kinds build transitions by passing other companion instances in as offset functions, so those
 * instances must exist before invoke runs.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.EnterTransition
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

// kind selects which navigation lambda this instance acts as
internal class NavTransitionLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Kinds 1, 3, 6 and 9 require a Number argument and throw ClassCastException otherwise. Kinds
     * 1 and 3 negate it, so 120 becomes -120, while kinds 6 and 9 return it unchanged as an Int.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> EnterTransition.None
        1 -> -(value as Number).toInt()
        2 -> {
            // Kinds 2 and 7 make the same call and differ only in the offset lambda: negating for
            // kind 2, identity for kind 7. Kind 4 and the else branch pair up the same way with
            // u.w_2.b.
            val spec = v.d_2.l(250, 6, null)
            u.w_2.c(negateOffset, spec)
        }
        3 -> -(value as Number).toInt()
        4 -> {
            val spec = v.d_2.l(250, 6, null)
            u.w_2.b(negateOffsetExit, spec)
        }
        // Kinds 5 and 8 only set inclusive on the given PopUpToBuilder and return Unit.
        5 -> {
            val q = value as PopUpToBuilder
            q.inclusive = true
            Unit
        }
        6 -> (value as Number).toInt()
        7 -> {
            val spec = v.d_2.l(250, 6, null)
            u.w_2.c(identityIndex, spec)
        }
        8 -> {
            val q = value as PopUpToBuilder
            q.inclusive = true
            Unit
        }
        9 -> (value as Number).toInt()
        else -> {
            val spec = v.d_2.l(250, 6, null)
            u.w_2.b(identityIntTwo, spec)
        }
    }

    /**
     * Every instance has arity 1. Kind 10 has no case of its own, so it goes to the else branch.
     */
    companion object {
        @JvmField
        val animatedNavHostBuilder: NavTransitionLambda = NavTransitionLambda(1, 0)
        @JvmField
        val negateOffset: NavTransitionLambda = NavTransitionLambda(1, 1)
        @JvmField
        val fadeInTransition: NavTransitionLambda = NavTransitionLambda(1, 2)
        @JvmField
        val negateOffsetExit: NavTransitionLambda = NavTransitionLambda(1, 3)
        @JvmField
        val fadeOutTransition: NavTransitionLambda = NavTransitionLambda(1, 4)
        @JvmField
        val popUpToInclusive: NavTransitionLambda = NavTransitionLambda(1, 5)
        @JvmField
        val identityIndex: NavTransitionLambda = NavTransitionLambda(1, 6)
        @JvmField
        val fadeComposable: NavTransitionLambda = NavTransitionLambda(1, 7)
        @JvmField
        val popUpToInclusiveSaved: NavTransitionLambda = NavTransitionLambda(1, 8)
        @JvmField
        val identityIntTwo: NavTransitionLambda = NavTransitionLambda(1, 9)
        @JvmField
        val exitComposable: NavTransitionLambda = NavTransitionLambda(1, 10)
    }
}
