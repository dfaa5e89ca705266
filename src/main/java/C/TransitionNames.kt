package C

import androidx.compose.runtime.DisposableEffectResult

// The lazy layout's prefetch parts under the names AnimatedTransitionLambda kind 1 uses.

/**
 * The prefetch state, internal to foundation: c the handle provider the layout sets while it is
 * composed (kind 1). Its provider is built from the layout's own item factory (s_2), which the
 * library's provider can't take, so the state is a holder of its own.
 */
@Suppress("ClassName")
class C_2 {
    var c: P6.d_2? = null
}

/**
 * The scheduler prefetch requests run on. The library's own is experimental API, and nothing here
 * calls into it, so it is a name of its own.
 */
@Suppress("ClassName")
interface T_2

/** Kind 1: the prefetch effect's dispose drops the handle provider set on the state (a). */
@Suppress("ClassName")
class q_2(private val a: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (a as C_2).c = null
    }
}
