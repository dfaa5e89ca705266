package errors

/** A `when` over an enum met a value it does not list. */
class IllegalPhaseException(@Suppress("UNUSED_PARAMETER") unused: Int) : NoWhenBranchMatchedException()
