package callbacks

/** A click wrapper a kit button remembers; kind 1 (the only one built) calls the click. */
@Suppress("unused")
class InvokeLambda(private val kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
