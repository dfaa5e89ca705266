package ru.evtatia.sdk.kassa.payments.metrics

/** Where the payment screens report what happened; the host gives one. */
fun interface MetricsReporter {
    fun report(event: String)
}
