package app.checkout

// Where the payment options are probed; the system property "valbenex.payments.url" points it at
// another server (tests use a local one).
val paymentsBaseUrl: String get() = System.getProperty("valbenex.payments.url") ?: "https://sdk.yookassa.ru"
