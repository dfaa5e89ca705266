/*
 * Builds the whole payments dependency graph from the application, test parameters and a version
 * string, then checks what several providers hand out. Each provider's result is cast to a
 * concrete type, so a change of binding shows up as a ClassCastException. The auth step ties two
 * providers together: a store built from the auth factory sends a code, and the sent code then
 * appears on the API client from a different provider. That shows both providers share one client.
 */
package ru.evtatia.sdk.kassa.payments.di

import client.ApiClient
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionListState
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.payment.PaymentStateStore
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthViewModelFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthParams
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListHolder
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import states.EmailConfirmInit

@RunWith(RobolectricTestRunner::class)
class PaymentsComponentTest {
    /**
     * Created per test instance, so each test gets its own graph and its own singletons.
     */
    private val component = createPaymentsComponent(RuntimeEnvironment.getApplication(), TestParameters(), "1.0")

    @Test
    fun thePaymentScreensGetTheirStartingStateAndOneApiClient() {
        // The first get creates the store; before anything is dispatched, its state is
        // EmailConfirmInit.
        val store = component.paymentApiProvider.get() as PaymentStateStore
        assertSame(EmailConfirmInit, store.state)
        // DoubleCheck: one store per graph.
        assertSame(store, component.paymentApiProvider.get())
        // The option list holder starts with no options and both flags false.
        assertEquals(PaymentOptionListState(null, false, false), (component.paymentOptionListProvider.get() as PaymentOptionListHolder).options)
        // The payment auth screen asks the graph's one API client for a code.
        val authStore = (component.paymentConfigProvider.get() as PaymentAuthViewModelFactory).store()
        authStore.dispatch(ProcessAuthParams(Amount(BigDecimal(100), Currency.getInstance("RUB")), true))
        // awaitState blocks until the store reaches CodeRequiredState and returns it, so the
        // params are those of the code the api sent.
        assertEquals(PaymentResultParams(60, 4, 3, 3), authStore.awaitState<CodeRequiredState>().params)
        // sentCode is set on the client reached through apiClientProvider, so the auth store must
        // have used that same instance.
        assertNotNull((component.apiClientProvider.get() as ApiClient).api.sentCode)
    }
}
