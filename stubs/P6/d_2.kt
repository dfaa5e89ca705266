// Stand-in for Google's data transport (see stubs/E2). Google's runtime can't be reached, so
// sending keeps the last event given, transformed, and goes nowhere.
// Kind 3 is the lazy layout's prefetch handle provider (AnimatedTransitionLambda kind 1): it
// keeps the item factory, the subcompose state and the scheduler it prefetches with.
package P6

import androidx.compose.ui.layout.SubcomposeLayoutState

@Suppress("ClassName")
class d_2(val context: Any?, val encoding: E2.c_2?, val transformer: k0.n_2?, val runtime: Any?, val kind: Int) {
    var last: Any? = null
        private set

    // Kind 3's scheduler.
    var a: Any? = null
        private set

    constructor(context: Any?, encoding: E2.c_2, transformer: k0.n_2, runtime: Any?) :
        this(context, encoding, transformer, runtime, 0)

    // Kind 3: itemFactory, subcomposeState and prefetcher become context, runtime and a.
    constructor(itemFactory: C.s_2, subcomposeState: SubcomposeLayoutState, prefetcher: C.T_2, kind: Int) :
        this(itemFactory, null, null, subcomposeState, kind) {
        a = prefetcher
    }

    fun S(event: E2.a_2) {
        last = transformer!!.invoke(event.payload)
    }
}
