package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter

/**
 * A store's logic with reporting around it. Kind 2 (the only one built, by the unbind store)
 * reports each action by its name before the logic turns it into the next outcome.
 */
class AnalyticsBusinessLogic(
    private val reporter: MetricsReporter,
    private val logic: (Any?, Any?) -> Any?,
    @Suppress("unused") private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, action: Any?): Any? {
        reporter.report(action?.javaClass?.simpleName.toString())
        return logic(state, action)
    }
}
