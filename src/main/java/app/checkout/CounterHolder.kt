package app.checkout

/** Kind 1: what a refused DownloadManager download leaves to undo, which is nothing. */
class CounterHolder(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
