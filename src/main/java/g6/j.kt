package g6

// Kinds 4 to 10: the nav destinations' back and finish callbacks, remembered per destination.
internal class j(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
