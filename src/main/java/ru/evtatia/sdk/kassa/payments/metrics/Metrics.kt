package ru.evtatia.sdk.kassa.payments.metrics

/** The reporter under the name the unbind screen takes it by. */
typealias Metrics = MetricsReporter
