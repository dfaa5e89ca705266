package app.compose.lambdas

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType

/** Four-argument navigation content lambdas; [kind] selects the body. */
class NavContentLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(4), i5.p_2 {

    @Suppress("UNCHECKED_CAST")
    override fun e(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as u.o_2
                val entry = second as R1.l_2
                val composer = third as Composer
                val backStack = (extra as P.X_2).getValue() as List<R1.l_2>
                // Show the newest back stack entry equal to the one being animated.
                val visibleEntry = backStack.lastOrNull { entry == it }
                if (visibleEntry != null) {
                    // ComposeLambda kind 0 reads visibleEntry from captured and scope from extra.
                    val content = X.d_2.b(158545465, composer, ComposeLambda(0, visibleEntry, scope))
                    p5.H_2.d(visibleEntry, captured as Z.h_2, content, composer, 456)
                }
                return Unit
            }

            else -> {
                val backStackEntry = second as R1.l_2
                val composer = third as Composer
                // If the argument holder or the "sessionType" key is missing, nothing is rendered.
                val sessionType = backStackEntry.a()?.getParcelable<SessionType>("sessionType")
                if (sessionType != null) {
                    ConfirmationHelpControllerKt.ConfirmationHelpController(
                        sessionType,
                        (captured as Config).confirmationHelpActionVisible,
                        R1.p_2(extra as R1.C_2, 1),
                        composer,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
