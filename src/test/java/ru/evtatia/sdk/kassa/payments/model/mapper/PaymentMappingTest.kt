/*
 * Plain JVM tests, with no Robolectric runner, for two mappers. The first turns a payment details
 * response into PaymentDetails with numeric status and process codes. The second turns
 * confirmation models into API request objects. The expected numbers are the codes the mapper
 * assigns to each response value.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.PaymentDetailsResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.PaymentStatusResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.UserPaymentProcessResponse
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsExternalRequest
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsRedirectRequest
import ru.evtatia.sdk.kassa.payments.model.ExternalConfirmation
import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation

class PaymentMappingTest {
    @Test
    fun aPaymentsStatusAndProcessMapToTheirNumbersAndAnUnknownOneToItsOwn() {
        assertEquals(PaymentDetails("p1", 2, 2), toPaymentInfo(PaymentDetailsResponse("p1", PaymentStatusResponse.WAITING_FOR_CAPTURE, UserPaymentProcessResponse.FINISHED)))
        // With both status and process null, the mapper still returns a result, giving 5 and 3
        // instead of throwing.
        assertEquals(PaymentDetails("p2", 5, 3), toPaymentInfo(PaymentDetailsResponse("p2", null, null)))
    }

    @Test
    fun onlyARedirectOrAppConfirmationCarriesTheReturnUrl() {
        // The external confirmation carries only its type.
        assertEquals(ConfirmationAttrsExternalRequest(ConfirmationType.EXTERNAL), ExternalConfirmation.toConfirmationRequest())
        // The redirect request keeps the return URL exactly as given.
        assertEquals(
            ConfirmationAttrsRedirectRequest(ConfirmationType.REDIRECT, "shop://back"),
            RedirectConfirmation("shop://back").toConfirmationRequest(),
        )
    }
}
