package ru.evtatia.sdk.kassa.payments.api.model.packageoptions

/** How the payer confirms a payment, as the payment API names it in a token request. */
enum class ConfirmationType {
    EXTERNAL,
    REDIRECT,
    MOBILE_APPLICATION,
}
