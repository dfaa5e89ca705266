package app.snapshot

/** Kind 1: whether the transition's state is this child's state, so the child is visible. */
@Suppress("UNUSED_PARAMETER")
class StateLambda(private val selection: Any?, kind: Int) : (Any?) -> Boolean {
    override fun invoke(state: Any?): Boolean = state == selection
}
