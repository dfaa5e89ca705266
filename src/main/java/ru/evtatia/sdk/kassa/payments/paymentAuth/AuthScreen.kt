package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.compose.lambdas.AnimatedTransitionLambda
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.delay
import payments.mapping.MappingFunction
import app.ui.lambdas.h
import app.ui.lambdas.i
import app.ui.lambdas.j
import ru.evtatia.sdk.guiCompose.views.form.FormTextField
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.ScreenParts
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.march.MarchStoreFactory

/** A callback of the payment screens, run from Java too (KeyboardHideOnSuccessLambda). */
fun interface AuthType {
    operator fun invoke()
}

/** A bank picked in the SBP list, by its id. */
fun interface OnBankItemClick {
    operator fun invoke(bankId: String)
}

// The Java suspend lambdas beside this file cast invoke's continuation to their own type, so they
// are run as a coroutine is started: through create, never through invoke.
private fun <R> Any.start(receiver: R) {
    @Suppress("UNCHECKED_CAST")
    (this as suspend R.() -> Unit).startCoroutine(receiver, Continuation(EmptyCoroutineContext) { it.getOrThrow() })
}

/**
 * Payment auth by code: asks for a code for the sum as soon as it is shown, then takes the code.
 * A passed auth hides the keyboard and runs onSuccess; onCancel leaves.
 */
@Composable
internal fun AuthScreen(
    errorFormatter: ErrorFormatter,
    saveCard: Boolean,
    amount: Amount,
    factory: ViewModelProvider.Factory,
    onSuccess: AuthType,
    onCancel: AuthType,
) {
    val store = viewModel<MarchStoreFactory>(factory = factory)
    val keyboard = LocalSoftwareKeyboardController.current
    LaunchedEffect(store, amount) {
        ActionAmountLambda(store, saveCard, amount, null).start(z6.v_2(this))
    }
    val onEffect: suspend (Any?) -> Unit = { effect ->
        // The lambda takes the success effect only.
        if (effect is ShowSuccessEffect) KeyboardHideOnSuccessLambda(keyboard, onSuccess, null).start(effect)
    }
    // Through observeEffects' facade, which restarts by ComposeLambda kind 19; a suspend lambda
    // runs as a function of (effect, continuation).
    @Suppress("UNCHECKED_CAST")
    ScreenParts.ObserveEffects(store.effects, onEffect as (Any?, Any?) -> Any?, currentComposer, 0)
    // The store's state as the screen shows it (MappingFunction kind 6): loading until the first.
    val state by collectState(store.states, LoadingState.INSTANCE, MappingFunction.paymentAuthStateMapper)
    // A code is confirmed the same way from either code callback; onNewCode asks for another one.
    val confirm: (String) -> Unit = { code -> store.dispatch(ProcessAuthRequired(code)) }
    val onCode = OnBankItemClick { confirm(it) }
    val onNewCode = AuthType { store.dispatch(ProcessAuthParams(amount, false)) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Подтверждение оплаты: ${amount.value.toPlainString()} ${amount.currency.symbol}", style = MaterialTheme.typography.titleLarge)
        when (val s = state) {
            // The code states' bodies are ScreenContentLambda kinds 1 to 3.
            is CodeRequiredUiState -> AuthScreenParts.h(s, confirm, onCode, onNewCode, currentComposer, 0)
            is o0_2 -> AuthScreenParts.i(s, confirm, onCode, onNewCode, currentComposer, 0)
            is p0_2 -> AuthScreenParts.j(s, confirm, onCode, onNewCode, currentComposer, 0)
            is AuthErrorUiState -> {
                val error = s.a as Throwable
                Text(errorFormatter.format(error).toString())
                // Through the button's facade, which restarts by ComposeLambda kind 17.
                AuthScreenParts.ActionButton("Попробовать ещё раз", @JvmSerializableLambda {
                    SaveCardAmountLambda(store, saveCard, amount, null).start(error)
                }, currentComposer, 0)
            }
            else -> AuthInputLambda(Modifier.fillMaxWidth(), false, "Подтвердить", true) {}
        }
        TextButton(onClick = { onCancel() }) { Text("Отмена") }
    }
}

/** The code of a sent session: onConfirm takes the typed code, onNewCode asks for another one. */
@Composable
internal fun CodeInput(params: PaymentResultParams, onConfirm: (String) -> Unit, onNewCode: AuthType) {
    val code = remember(params) { mutableStateOf("") }
    val error = remember(params) {
        mutableStateOf(if (CodeRequiredState(params).wrongCode) "Неверный код. Осталось попыток: ${params.attemptsLeft}" else "")
    }
    var secondsLeft by remember(params) { mutableIntStateOf(params.nextSessionTimeLeft) }
    LaunchedEffect(params) {
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
        }
    }
    Text("Введите код из СМС")
    // Each edit clears the error; a code of full length is confirmed at once
    // (AnimatedTransitionLambda kind 6).
    @Suppress("UNCHECKED_CAST")
    val onEdit = AnimatedTransitionLambda(params, onConfirm, error, code) as (String) -> Unit
    FormTextField(code.value, Modifier.fillMaxWidth(), params.codeLength, true, onEdit)
    if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
    AuthInputLambda(Modifier.fillMaxWidth(), code.value.length == params.codeLength, "Подтвердить", false) {
        onConfirm(code.value)
    }
    if (secondsLeft > 0) Text("Новый код можно получить через $secondsLeft с")
    else TextButton(onClick = { onNewCode() }) { Text("Получить новый код") }
}

/** The screen's main button: its text, or a spinner while loading. */
@Composable
internal fun AuthInput(modifier: Modifier, enabled: Boolean, text: String, loading: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled && !loading) {
        if (loading) CircularProgressIndicator(Modifier.padding(2.dp)) else Text(text)
    }
}

/**
 * The SBP bank list: pick the bank whose app confirms the payment. The session params and the
 * remember flag are the caller's; the list itself does not show them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun SbpBankList(
    params: PaymentResultParams,
    error: String,
    bankList: BankListState,
    onClose: AuthType,
    title: String,
    dataLoading: Boolean,
    onBankItemClick: OnBankItemClick,
    remember: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error)
        if (dataLoading) CircularProgressIndicator()
        else for (bank in bankList.banks) {
            Text(bank.name, Modifier.fillMaxWidth().clickable { onBankItemClick(bank.id) }.padding(vertical = 8.dp))
        }
        TextButton(onClick = { onClose() }) { Text("Закрыть") }
    }
}
