/*
 * The confirmation part of a token request. Each subclass takes its type from the caller. Redirect
 * and mobile-application requests also carry the return URL.
 */
package ru.evtatia.sdk.kassa.payments.api.model.tokens

import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType

/** The confirmation part of a token request. */
sealed class ConfirmationRequest {
    abstract val type: ConfirmationType
}

data class ConfirmationAttrsExternalRequest(override val type: ConfirmationType) : ConfirmationRequest()

data class ConfirmationAttrsRedirectRequest(override val type: ConfirmationType, val returnUrl: String) : ConfirmationRequest()

data class ConfirmationAttrsMobileApplicationRequest(override val type: ConfirmationType, val returnUrl: String) : ConfirmationRequest()
