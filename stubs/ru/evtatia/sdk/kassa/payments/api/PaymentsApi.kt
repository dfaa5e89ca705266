// Stand-in for the payment API (the billing server), which can't be reached here. It answers from
// what it is sent and keeps its state in memory: every sum needs a code unless a test raises
// noCodeUpTo, a code is made per payment with three attempts, only cards bound here unbind, and an
// SBP payment is unpaid unless a test confirms it.
// Tokenization is refused (unpaid) unless a test raises tokenizeUpTo; a token is made per request.
// It offers a new bank card and SBP for any sum above zero, and every card bound here as a saved
// one; SBP lists only the banks a test listed (sbpBanks).
package ru.evtatia.sdk.kassa.payments.api

import java.math.BigDecimal
import java.security.SecureRandom
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.AuthNotRequired
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionItem
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState

class PaymentsApi {
    private class Started(val code: String, var attemptsLeft: Int)

    private val random = SecureRandom()
    private var started: Started? = null

    /** Sums up to this pay without a code; by default every payment asks for one. */
    var noCodeUpTo: BigDecimal = BigDecimal.ZERO

    /** Saved cards' binding ids; a test binds a card by adding its id. */
    val boundCards: MutableSet<String> = HashSet()

    /** Seconds before a new code may be asked for; a test shortens them. */
    var nextCodeSeconds: Int = NEXT_CODE_SECONDS

    /** The last code sent, as the payer's phone would show it. */
    val sentCode: String? get() = started?.code

    // A new code each time; a repeated request keeps the attempts already spent.
    fun startAuth(amount: Amount, first: Boolean): Result<Any> {
        if (amount.value.signum() <= 0) return Result.failure(IllegalArgumentException("Сумма должна быть больше нуля"))
        if (amount.value <= noCodeUpTo) return Result.success(AuthNotRequired)
        val attempts = started?.takeIf { !first }?.attemptsLeft ?: ATTEMPTS
        val code = (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
        started = Started(code, attempts)
        return Result.success(PaymentResultParams(nextCodeSeconds, CODE_LENGTH, ATTEMPTS, attempts))
    }

    /** Null when the code is right; otherwise the session with the attempts left (0: no more). */
    fun checkCode(code: String): Result<PaymentResultParams?> {
        val session = started ?: return Result.failure(IllegalStateException("Код не запрашивался"))
        if (session.attemptsLeft == 0) return Result.success(PaymentResultParams(nextCodeSeconds, CODE_LENGTH, ATTEMPTS, 0))
        if (code == session.code) {
            started = null
            return Result.success(null)
        }
        session.attemptsLeft--
        return Result.success(PaymentResultParams(nextCodeSeconds, CODE_LENGTH, ATTEMPTS, session.attemptsLeft))
    }

    /** Sums up to this tokenize; by default every tokenization is refused. */
    var tokenizeUpTo: BigDecimal = BigDecimal.ZERO

    // A new token per accepted request; the shop's keys are only carried, as the server gets them.
    fun tokenize(amount: BigDecimal, shopId: String, clientApplicationKey: String, method: String): Result<String> {
        if (amount.signum() <= 0) return Result.failure(IllegalArgumentException("Сумма должна быть больше нуля"))
        if (amount > tokenizeUpTo) return Result.failure(IllegalStateException("Оплата не прошла"))
        val token = (1..TOKEN_BYTES).joinToString("") { "%02x".format(random.nextInt(256)) }
        return Result.success("${method.lowercase()}-$token")
    }

    /** Banks taking SBP payments; a test lists a bank by adding it. */
    val sbpBanks: MutableList<BankListState.Bank> = ArrayList()

    // The options are numbered in the order offered: the new card first, the saved ones, then SBP.
    fun paymentOptions(amount: Amount): Result<List<PaymentOptionItem>> {
        if (amount.value.signum() <= 0) return Result.failure(IllegalArgumentException("Сумма должна быть больше нуля"))
        val saved: List<PaymentOptionItem> = boundCards.sorted().mapIndexed { index, bindingId -> LinkedCard(index + 1, bindingId) }
        return Result.success(listOf(BankCardPaymentOption(0)) + saved + SbpPaymentOption(saved.size + 1, BankListState(sbpBanks.toList())))
    }

    /** SBP payments a test confirmed in a bank's app: bank id to the payment's id. */
    val sbpPaid: MutableMap<String, String> = HashMap()

    /** The id of the payment the bank confirmed over SBP; null while it is unpaid. */
    fun sbpPaymentStatus(bankId: String): Result<String?> =
        if (bankId.isBlank()) Result.failure(IllegalArgumentException("банк не выбран"))
        else Result.success(sbpPaid[bankId])

    fun unbindCard(bindingId: String): Result<Unit> =
        if (boundCards.remove(bindingId)) Result.success(Unit)
        else Result.failure(IllegalArgumentException("Карта не найдена"))

    companion object {
        /** The one server the SDK's screens talk to. */
        @JvmField
        val shared = PaymentsApi()

        private const val TOKEN_BYTES = 16
        private const val CODE_LENGTH = 4
        private const val ATTEMPTS = 3
        private const val NEXT_CODE_SECONDS = 60
    }
}
