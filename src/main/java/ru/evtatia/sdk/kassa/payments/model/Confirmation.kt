package ru.evtatia.sdk.kassa.payments.model

/** How the shop wants the payer to confirm: outside the app, by a redirect, or in a bank's app. */
sealed class ConfirmationSource

object ExternalConfirmation : ConfirmationSource()

data class RedirectConfirmation(val returnUrl: String) : ConfirmationSource()

data class MobileAppConfirmation(val returnUrl: String) : ConfirmationSource()

/** The saved card as the unbind screen names it. */
data class LinkedCardModel(val title: String)
