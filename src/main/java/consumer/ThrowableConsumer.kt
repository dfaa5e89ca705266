package consumer

/** Where a screen hands an error the payer can't fix, for the host to log or report. */
fun interface ThrowableConsumer {
    fun accept(error: Throwable)
}
