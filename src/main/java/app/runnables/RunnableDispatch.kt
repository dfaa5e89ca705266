package app.runnables

/** Kind 2 runs a task (a function of no arguments) as a Runnable. */
class RunnableDispatch(private val kind: Int, private val task: () -> Any?) : Runnable {
    override fun run() {
        if (kind == 2) task()
    }
}
