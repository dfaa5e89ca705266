package app.checkout

// Where the payment options are probed: the payment API's stand-in on this machine, never the real
// host; the system property "valbenex.payments.url" gives its address (tests start a local one).
val paymentsBaseUrl: String get() = System.getProperty("valbenex.payments.url") ?: "http://localhost:8089"
