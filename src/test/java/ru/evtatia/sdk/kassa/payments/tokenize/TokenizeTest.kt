/*
 * Drives the tokenization store directly, with no activity, and maps its failed state to the error
 * screen through mapTokenizeScreenState. The store has its own PaymentsApi, so raising that limit
 * affects only this test. The error screen's action is expected to send the same input to the
 * store again.
 */
package ru.evtatia.sdk.kassa.payments.tokenize

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.kassa.payments.PaymentParameters
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.mapper.mapTokenizeScreenState
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class TokenizeTest {
    private val api = PaymentsApi()
    private val store = TokenizeViewModelFactory(api).store()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aRefusedTokenizationIsRetriedFromTheErrorScreen() {
        val input = TokenizeState(PaymentParameters(BigDecimal("50"), "", "", "valbenex://pay"))
        store.dispatch(Tokenize(input))
        val refused = store.awaitState<TokenizeFailed>()
        val screen = mapTokenizeScreenState(refused, ErrorFormatter(context), context, store, input) as TokenizeErrorState
        assertEquals("Оплата не прошла", screen.errorTitle)
        assertEquals("Повторить", screen.errorMessage)

        // The limit is raised to the sum of 50 only after the failure, so the retry that follows
        // is let through where the first try was not.
        api.tokenizeUpTo = BigDecimal("50")
        screen.errorAction()
        assertEquals(input.method, store.awaitEffect<TokenizeDone>().result.paymentMethodType)
    }
}
