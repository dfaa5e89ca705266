package ru.evtatia.sdk.kassa.payments.metrics

// The reporter, as the unbind screen's lambda casts it (ScreenContentLambda kind 4).
@Suppress("ClassName")
typealias k_2 = MetricsReporter
