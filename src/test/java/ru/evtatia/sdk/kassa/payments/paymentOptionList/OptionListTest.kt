package ru.evtatia.sdk.kassa.payments.paymentOptionList

import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.ApiUnbindCardRepository
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCardInteractor
import ru.evtatia.sdk.kassa.payments.unbind.impl.createUnbindCardStore
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState

@RunWith(RobolectricTestRunner::class)
class OptionListTest {
    private val api = PaymentsApi()
    private val reported = ArrayList<String>()

    private fun rub(value: String) = PaymentParameters(Amount(BigDecimal(value), Currency.getInstance("RUB")))

    @Test
    fun theOptionsForTheSumLoadAndABankCardOpensTheCardForm() {
        api.boundCards += "card-1"
        val store = createOptionListStore(rub("100.00"), null, OptionListInteractor(api))
        val options = store.awaitState<OptionListState.Content>().options
        assertEquals(listOf(BankCardPaymentOption(0), LinkedCard(1, "card-1")), options)
        store.dispatch(OptionListAction.Select(options[0]))
        assertEquals(BankCardSelectAction(null, 0), store.awaitEffect<BankCardSelectAction>())
        // A saved card opens the form with that card.
        store.dispatch(OptionListAction.Select(options[1]))
        assertEquals(BankCardSelectAction(LinkedCard(1, "card-1"), 1), store.awaitEffect<BankCardSelectAction>())
    }

    @Test
    fun aSumOfNothingOffersNoWayToPay() {
        val store = createOptionListStore(rub("0"), null, OptionListInteractor(api))
        assertEquals("Сумма должна быть больше нуля", store.awaitState<OptionListState.Error>().message)
    }

    @Test
    fun onlyABoundCardUnbinds() {
        api.boundCards += "card-1"
        val interactor = UnbindCardInteractor(ApiUnbindCardRepository(api))
        val unknown = createUnbindCardStore(LinkedCard(1, "card-2"), interactor) { reported += it }
        unknown.awaitState<UnbindCard.State.Content>()
        unknown.dispatch(UnbindCard.Action.Unbind)
        assertEquals("Карта не найдена", unknown.awaitEffect<UnbindCard.Effect.Failed>().message)

        val bound = createUnbindCardStore(LinkedCard(1, "card-1"), interactor) { reported += it }
        bound.awaitState<UnbindCard.State.Content>()
        bound.dispatch(UnbindCard.Action.Unbind)
        bound.awaitEffect<UnbindCard.Effect.Unbound>()
        assertEquals(emptySet<String>(), api.boundCards)
        // The analytics wrapper saw every action the unbind logic was given.
        assertEquals(listOf("Unbind", "UnbindFailed", "Unbind", "UnbindSuccess"), reported)
    }
}
