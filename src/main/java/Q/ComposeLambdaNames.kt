package Q

/**
 * ComposerImpl's change list and its "remove the current group" operation, internal to the
 * runtime. The removal itself is done by deactivateToEndGroup (P.z0_2.m), so recording it here
 * adds nothing.
 */
object ChangeListHolder {
    val b = this
    val e = this

    @Suppress("UNUSED_PARAMETER")
    fun d(pending: Boolean) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun Y(operation: Any?) = Unit
}

@Suppress("ClassName")
object f_2 {
    val c: Any? = null
}
