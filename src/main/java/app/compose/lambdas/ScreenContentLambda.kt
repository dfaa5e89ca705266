/*
 * Implements a two-argument composable function, where the first argument is the Composer and the
 * second is the changed mask, and kind chooses which composable call is made with the slots first,
 * second and third. Kinds 1, 4 and 6 skip their body when the mask allows it and the composer is
 * skipping, while the other kinds always call through, most of them with a fixed changed value or
 * one from updateChangedFlags. Any kind outside 0 to 9 instead treats the first argument as a
 * number and advances the float held in first.
 */
package app.compose.lambdas

import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Places modifier in first and factory in second for kind 7, and changed is not stored.
     */
    constructor(factory: (Any?) -> Any?, modifier: Modifier, update: (Any?) -> Unit, changed: Int) :
        this(modifier, factory, update, 7)

    /**
     * Stores content in third and does not keep changed.
     */
    constructor(first: Any?, second: Any?, content: Function<*>, changed: Int, kind: Int) :
        this(first, second, content, kind)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                AnimatedContentKt.SecureContent(
                    first as NavController,
                    third as androidx.compose.runtime.internal.ComposableLambda,
                    p1 as Composer,
                    14352441
                )
            }
            1 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of p2 equal 2 and the composer is
                // skipping: 6 gives 6 and 3 = 2 and can skip, while 7 gives 3 and always runs the
                // body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    C0.A0_2.a(first as ViewGroup, second as UriHandler, third as ComposableLambda, composer, 0)
                }
            }
            2 -> {
                C0.A0_2.a(
                    first as Any,
                    second as UriHandler,
                    third as ComposableLambda,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            3 -> {
                F.a0_2.e(
                    first as Modifier,
                    second as J.N_2,
                    third as ComposableLambda,
                    p1 as Composer,
                    updateChangedFlags(385)
                )
            }
            4 -> {
                val composer = p1 as Composer
                // Uses the same skip check as kind 1.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // second and third go into the inner lambda K.i(..., 1), which X.d_2.c wraps
                    // under a fixed key before P.d_2.a receives it.
                    P.d_2.a(
                        K.r_2.a.a(j0.t_2.d(((first as MutableState<*>).value as j0.t_2).a)),
                        X.d_2.c(
                            -1699085201,
                            composer,
                            K.i(second as PaddingValues, third as ComposableLambda, 1)
                        ),
                        composer,
                        56
                    )
                }
            }
            5 -> {
                p5.H_2.d(
                    first as NavBackStackEntry,
                    second as SaveableStateHolder,
                    third as ComposableLambda,
                    p1 as Composer,
                    457
                )
            }
            6 -> {
                val composer = p1 as Composer
                // Uses the same skip check as kind 1.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured arguments are copied whole and passed on to the call.
                    val args = Arrays.copyOf(third as Array<Any?>, third.size)
                    W0.a_2.c(
                        first as String,
                        second as String,
                        composer,
                        *args
                    )
                }
            }
            7 -> {
                androidx.compose.ui.viewinterop.a_2.b(
                    (second as (Any?) -> Any?),
                    first as Modifier,
                    third as (Any?) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            8 -> {
                k5.a_2.a(
                    first as () -> Unit,
                    second as DialogProperties,
                    third as ComposableLambda,
                    p1 as Composer,
                    updateChangedFlags(385)
                )
            }
            9 -> {
                ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.i.e(
                    first as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.r_2,
                    second as (String) -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    updateChangedFlags(9)
                )
            }
            else -> {
                // first tracks the position reached so far, and f is the step from there to the
                // input p1. first advances only by f4, which comes from the f2 calls. For example,
                // with first at 10, input 25 and 12 returned, first becomes 22, so a next input of
                // 30 gives a step of 8.
                val f1 = first as Ref.FloatRef
                val f = (p1 as Number).toFloat() - f1.element
                val f2 = second as y.u0_2
                val available = f2.g(f2.c(f))
                val target = (third as y.r0_2).a
                val f4 = f2.c(f2.f(y.u0_2.a(target, target.h, available, 1)))
                f1.element = f1.element + f4
            }
        }
        return Unit
    }
}
