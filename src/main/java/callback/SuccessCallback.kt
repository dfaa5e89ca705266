package callback

/** Told the bank and the payment of a confirmed SBP payment (SbpStateCollector runs it). */
fun interface SuccessCallback {
    operator fun invoke(bankId: String, paymentId: String)
}
