/*
 * Covers the payment option list and the card-unbind store, each test against its own in-memory
 * PaymentsApi. The option store is built from payment parameters, null and an interactor over the
 * api. The screen renders from that store and passes each effect to a callback that records it in
 * order. The click helper waits, idling the main looper, for a merged node with the given text,
 * then fires its click. The unbind test builds two stores over one interactor whose reporting
 * callback appends each action's name to reported.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.ApiUnbindCardRepository
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCardInteractor
import ru.evtatia.sdk.kassa.payments.unbind.impl.createUnbindCardStore
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class OptionListTest {
    private val api = PaymentsApi()
    /**
     * Shared by both unbind stores, so its order spans both runs.
     */
    private val reported = ArrayList<String>()

    /**
     * The amount is parsed from a string, so the BigDecimal keeps the scale written, e.g.
     * "100.00".
     */
    private fun rub(value: String) = PaymentParameters(Amount(BigDecimal(value), Currency.getInstance("RUB")))

    @Test
    fun theOptionsForTheSumLoadAndABankCardOpensTheCardForm() {
        // With "card-1" bound, the list shows it as a LinkedCard between the new-card option and
        // the SBP option.
        api.boundCards += "card-1"
        val store = createOptionListStore(rub("100.00"), null, OptionListInteractor(api))
        val effects = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OptionListScreen(store) { effects += it } }
        // The options get indexes 0, 1 and 2 in list order; the SBP option comes with an empty
        // bank list.
        assertEquals(listOf(BankCardPaymentOption(0), LinkedCard(1, "card-1"), SbpPaymentOption(2, BankListState(emptyList()))), store.awaitState<OptionListState.Content>().options)
        click(activity, "Новая карта")
        // No saved card, plus the index of the new-card option.
        assertEquals(BankCardSelectAction(null, 0), waitFor("card form") { effects.firstOrNull() })
        // A saved card opens the form with that card.
        click(activity, "Сохранённая карта card-1")
        // The second recorded effect carries the saved card and its index 1.
        assertEquals(BankCardSelectAction(LinkedCard(1, "card-1"), 1), waitFor("saved card form") { effects.getOrNull(1) })
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(activity: ComponentActivity, text: String) {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val node = waitFor(text) {
            shadowOf(Looper.getMainLooper()).idle()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // Merged semantics put the label on the clickable node; the !! throws if that node has no
        // click action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aSumOfNothingOffersNoWayToPay() {
        val store = createOptionListStore(rub("0"), null, OptionListInteractor(api))
        // A zero sum ends in an Error state carrying the api's refusal message.
        assertEquals("Сумма должна быть больше нуля", store.awaitState<OptionListState.Error>().message)
    }

    @Test
    fun onlyABoundCardUnbinds() {
        api.boundCards += "card-1"
        val interactor = UnbindCardInteractor(ApiUnbindCardRepository(api))
        val unknown = createUnbindCardStore(interactor) { reported += it }
        // Content is awaited after Show, so Unbind reaches a store that already holds the card.
        unknown.dispatch(UnbindCard.Action.Show(LinkedCard(1, "card-2")))
        unknown.awaitState<UnbindCard.State.Content>()
        unknown.dispatch(UnbindCard.Action.Unbind)
        // "card-2" is not bound, so Unbind ends in a Failed effect with the api's message.
        assertEquals("Карта не найдена", unknown.awaitEffect<UnbindCard.Effect.Failed>().message)

        val bound = createUnbindCardStore(interactor) { reported += it }
        bound.dispatch(UnbindCard.Action.Show(LinkedCard(1, "card-1")))
        bound.awaitState<UnbindCard.State.Content>()
        bound.dispatch(UnbindCard.Action.Unbind)
        // Unbinding "card-1" removes it from the api's set.
        bound.awaitEffect<UnbindCard.Effect.Unbound>()
        assertEquals(emptySet<String>(), api.boundCards)
        // The analytics wrapper saw every action the unbind logic was given.
        assertEquals(listOf("Show", "Unbind", "UnbindFailed", "Show", "Unbind", "UnbindSuccess"), reported)
    }
}
