package app.checkout

/** Kind 1: what a refused DownloadManager download leaves to undo, which is nothing. */
class NothingToUndo(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
