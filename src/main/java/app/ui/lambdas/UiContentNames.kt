package app.ui.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.g_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.paymentAuth.K_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.OnBankItemClick
import ru.evtatia.sdk.kassa.payments.paymentAuth.SbpBankListLambda
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.paymentAuth.n0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.p0_2
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.ContentStateBody as EmailContentState

// The screens ScreenContentLambda's kinds call, under the names it calls them by.

// Kinds 1 to 3: the SBP bank list (the payment SDK's own) in the three screen states, with the
// banks the state carries; a picked bank goes to onBankClick by its id and close leaves. The
// second argument is the entered code's callback (g_2), which the list does not take.
@Suppress("UNUSED_PARAMETER")
internal fun K_2.h(state: n0_2, onComplete: g_2, onBankClick: OnBankItemClick, onBack: AuthType, composer: Composer, changed: Int) =
    P.compose(composer) { BankList(state.a as? BankListState ?: BankListState(emptyList()), onBankClick, onBack) }

@Suppress("UNUSED_PARAMETER")
internal fun K_2.i(state: o0_2, onComplete: g_2, onBankClick: OnBankItemClick, onBack: AuthType, composer: Composer, changed: Int) =
    P.compose(composer) { BankList(state.a as? BankListState ?: BankListState(emptyList()), onBankClick, onBack) }

@Suppress("UNUSED_PARAMETER")
internal fun K_2.j(state: p0_2, onComplete: g_2, onBankClick: OnBankItemClick, onBack: AuthType, composer: Composer, changed: Int) =
    P.compose(composer) { BankList(state.a as? BankListState ?: BankListState(emptyList()), onBankClick, onBack) }

@Composable
private fun BankList(banks: BankListState, onBankClick: OnBankItemClick, onBack: AuthType) =
    SbpBankListLambda(PaymentResultParams(0, 0, null, null), "", banks, onBack, "Выберите банк для оплаты", false, onBankClick, false)

// Kind 5: the e-mail code being entered; it restarts through kind 5.
@OptIn(androidx.compose.runtime.ComposeCompilerApi::class)
internal fun EmailConfirmScreenKt.ContentState(
    state: EmailConfirmUiState.Content,
    onInput: (Any?) -> Unit,
    onAction: () -> Unit,
    onHelp: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-455916343)
    P.compose(composer) { EmailContentState(state, { onInput(it) }, onAction, onHelp) }
    composer.endRestartGroup()?.updateScope(ScreenContentLambda(state, onInput, onAction, onHelp, changed, 5))
}

/**
 * Kind 7: the kit's screen scaffold: a top bar whose back button runs onBack, the content given
 * the scaffold's padding, and a progress line while loading. The mask leaves modifier, title,
 * actions and colours at their defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
internal fun Z6.d_2.i(
    modifier: Any?,
    title: Any?,
    onBack: () -> Unit,
    actions: Any?,
    content: ComposableLambda,
    backgroundColor: Long,
    contentColor: Long,
    loading: Boolean,
    composer: Composer,
    changed: Int,
    mask: Int
) = P.compose(composer) {
    Scaffold(topBar = { ScaffoldTopBar(onBack) }) { padding ->
        Column {
            if (loading) LinearProgressIndicator(Modifier.padding(padding))
            content.invoke(padding, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

// Kind 10: a menu item's label that runs onClick, in the given modifier and padding.
@Suppress("UNUSED_PARAMETER")
internal fun ru.evtatia.sdk.kassa.payments.model.v_2.a(label: String, onClick: () -> Unit, modifier: Modifier, padding: PaddingValues, composer: Composer, changed: Int) =
    P.compose(composer) { Text(label, modifier.clickable(onClick = onClick).padding(padding)) }

// Kind 11: a context menu item in the menu's colours.
@Suppress("UNUSED_PARAMETER")
internal fun x.m_2.d(label: String, onClick: () -> Unit, colors: x.a_2, padding: PaddingValues, composer: Composer, changed: Int) =
    P.compose(composer) { b(label, true, colors, Modifier.padding(padding), onClick) }
