/*
 * Exercises the payment-auth flow against an in-memory PaymentsApi at three levels. The first is
 * the store built by PaymentAuthViewModelFactory. The second is the AuthProcessor that turns
 * gateway answers into actions. The third covers the default type selector, the delayed gateway
 * and the interactor. Store tests wait for LoadingState, dispatch ProcessAuthParams so the api
 * sends a code, then dispatch a code in ProcessAuthRequired. JUnit makes a new instance per test,
 * so each test gets a fresh api, processor and store, and attempt counts start over.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import java.math.BigDecimal
import java.util.Currency
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.AuthTypeState
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType.EMAIL
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType.PUSH
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType.SMS
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType.TOTP
import ru.evtatia.sdk.kassa.payments.model.PaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentResult
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.model.TechnicalException
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class PaymentAuthTest {
    private val rub = Currency.getInstance("RUB")
    private val api = PaymentsApi()
    private val processor = AuthProcessor(ApiPaymentAuthTypeGateway(api))
    /**
     * LoadingState is the store's starting state, and each store test waits for it before
     * dispatching.
     */
    private val store = PaymentAuthViewModelFactory(processor, PaymentAuthChecker(api)).store()

    private fun amount(value: Int) = Amount(BigDecimal(value), rub)

    @Test
    fun aPaymentIsConfirmedByTheSentCode() {
        store.awaitState<LoadingState>()
        store.dispatch(ProcessAuthParams(amount(100), true))
        // Every code request in these tests yields these same params.
        assertEquals(PaymentResultParams(60, 4, 3, 3), store.awaitState<CodeRequiredState>().params)
        store.dispatch(ProcessAuthRequired(api.sentCode!!))
        // Success shows up as an effect, not a state, so it is awaited through awaitEffect.
        assertEquals(ShowSuccessEffect.INSTANCE, store.awaitEffect<ShowSuccessEffect>())
    }

    @Test
    fun theScreensLambdaStartsTheAuthWhenRun() {
        store.awaitState<LoadingState>()
        // Run the way a coroutine builder runs a suspend lambda with a receiver.
        @Suppress("UNCHECKED_CAST")
        val block = SaveCardAmountLambda(store, true, amount(100), null) as suspend Throwable.() -> Unit
        // A throwaway Throwable is the receiver; the continuation rethrows any failure, so an
        // exception inside the lambda fails the test.
        block.startCoroutine(Throwable(), Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        // Reaching CodeRequiredState shows that running the lambda started the auth for the given
        // amount.
        store.awaitState<CodeRequiredState>()
    }

    @Test
    fun wrongCodesAskAgainUntilTheAttemptsRunOut() {
        store.awaitState<LoadingState>()
        store.dispatch(ProcessAuthParams(amount(100), true))
        store.awaitState<CodeRequiredState>()
        // Picks a code that cannot match the one the api sent.
        val wrong = if (api.sentCode == "0000") "1111" else "0000"
        // Attempts left go 2 and then 1; a third wrong code ends in AuthErrorState.
        for (left in listOf(2, 1)) {
            store.dispatch(ProcessAuthRequired(wrong))
            // The state flow is polled because successive CodeRequiredStates differ only in
            // attemptsLeft, which a wait by type cannot tell apart.
            val state = waitFor("$left attempts left") { (store.states.value as? CodeRequiredState)?.takeIf { it.params.attemptsLeft == left } }
            // Each retry state is marked with wrongCode.
            assertTrue(state.wrongCode)
        }
        store.dispatch(ProcessAuthRequired(wrong))
        assertEquals("Попытки ввода кода закончились", store.awaitState<AuthErrorState>().error.message)
    }

    @Test
    fun theProcessorTurnsEachAnswerIntoAnAction() = runBlocking {
        // Auth required: the sent code's session.
        assertEquals(AuthRedirect(PaymentResultParams(60, 4, 3, 3)), processor(amount(100), true))
        // Not required: sums the API lets through without a code.
        api.noCodeUpTo = BigDecimal(500)
        // ProcessAuthNotRequired carries the same boolean that was passed in.
        assertEquals(ProcessAuthNotRequired(false), processor(amount(100), false))
        // Failure: the API refuses the request.
        assertEquals("Сумма должна быть больше нуля", (processor(amount(0), true) as ProcessAuthFailed).error.message)
        // An answer of another kind is a failure too.
        val odd = AuthProcessor(object : PaymentAuthTypeGateway {
            // A result holding a string is not one of the answers the processor maps, so it
            // becomes ProcessAuthFailed wrapping IllegalStateException.
            override suspend fun startAuth(amount: Amount, first: Boolean) = PaymentResult("push")
        })
        assertTrue((odd(amount(1), true) as ProcessAuthFailed).error is IllegalStateException)
    }

    @Test
    fun theDefaultTypeIsTakenOnlyWhenItIsPrioritizedAndOffered() {
        val select = DefaultAuthTypeSelector()
        val offered = arrayOf(AuthTypeState(PUSH), AuthTypeState(TOTP), AuthTypeState(SMS))
        // TOTP is both prioritized and offered, so it is returned as is.
        assertEquals(AuthTypeState(TOTP), select(TOTP, offered))
        // A default that is not prioritized, or not offered, gives the best prioritized one.
        assertEquals(AuthTypeState(SMS), select(PUSH, offered))
        // SMS is not offered, so TOTP is returned.
        assertEquals(AuthTypeState(TOTP), select(SMS, arrayOf(AuthTypeState(TOTP), AuthTypeState(EMAIL))))
        // With only PUSH offered, there is no prioritized type to return, and the selector throws
        // NoSuchElementException.
        assertEquals(
            NoSuchElementException::class.java,
            runCatching { select(SMS, arrayOf(AuthTypeState(PUSH))) }.exceptionOrNull()?.javaClass,
        )
    }

    @Test
    fun theDelayedGatewayAnswersByPassword() = runBlocking {
        val gateway = DelayedAuthGateway()
        val option = PaymentOption(1, amount(100))
        // The four calls run concurrently on runBlocking's single thread, and each result is
        // checked on its own.
        val fail = async { gateway.authorize(option, "fail") }
        val tech = async { gateway.authorize(option, "tech") }
        val other = async { gateway.authorize(option, "1234") }
        val confirm = async { gateway.confirm(option) }
        // "fail" gives a PaymentError with the code params, and "tech" gives a failure holding a
        // TechnicalException.
        assertEquals(PaymentResult(PaymentError(PaymentResultParams(60, 4, 3, 3))), fail.await())
        assertTrue((tech.await() as PaymentFailure).exception is TechnicalException)
        // Any other password gives an ExceptionError whose text is the option's toString followed
        // by the password; confirm gives the option's toString alone.
        assertEquals(PaymentResult(ExceptionError("${option}1234")), other.await())
        assertEquals(PaymentResult(ExceptionError(option.toString())), confirm.await())
    }

    @Test
    fun aNewCodeWaitsOutTheSessionAndKeepsTheAttemptsLeft() {
        // The new code's wait is set to 1 s; the test only checks that at least 500 ms pass before
        // the renewed state appears.
        api.nextCodeSeconds = 1
        store.awaitState<LoadingState>()
        store.dispatch(ProcessAuthParams(amount(100), true))
        store.awaitState<CodeRequiredState>()
        store.dispatch(ProcessAuthRequired(if (api.sentCode == "0000") "1111" else "0000"))
        // The wrong-code state is kept so the renewed state can be told apart from it by identity.
        val wrong = waitFor("a wrong code") { (store.states.value as? CodeRequiredState)?.takeIf { it.wrongCode } }
        val asked = System.currentTimeMillis()
        // Passing false as the second flag asks for a new code.
        store.dispatch(ProcessAuthParams(amount(100), false))
        val renewed = waitFor("a new code") { (store.states.value as? CodeRequiredState)?.takeIf { it !== wrong } }
        // Renewal keeps the 2 attempts left after one wrong code instead of resetting them.
        assertEquals(2, renewed.params.attemptsLeft)
        assertTrue(System.currentTimeMillis() - asked >= 500)
        store.dispatch(ProcessAuthRequired(api.sentCode!!))
        assertEquals(ShowSuccessEffect.INSTANCE, store.awaitEffect<ShowSuccessEffect>())
    }

    @Test
    fun anOptionIsPaidWithItsPasswordThroughTheGateway() = runBlocking {
        val interactor = PaymentAuthInteractor(processor, PaymentAuthChecker(api), DelayedAuthGateway())
        val option = PaymentOption(1, amount(100))
        // The "fail" password turns into AuthRedirect carrying the code params.
        assertEquals(AuthRedirect(PaymentResultParams(60, 4, 3, 3)), interactor.authorize(option, "fail"))
        assertTrue((interactor.authorize(option, "tech") as ProcessAuthFailed).error is TechnicalException)
        // Accepted, the option is then confirmed at the gateway.
        assertEquals(ProcessAuthSuccess.INSTANCE, interactor.authorize(option, "1234"))
    }
}
