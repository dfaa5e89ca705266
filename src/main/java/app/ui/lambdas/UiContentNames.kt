package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthScreenParts
import ru.evtatia.sdk.kassa.payments.paymentAuth.OnBankItemClick
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeInput
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredUiState
import ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.p0_2
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.ContentStateBody as EmailContentState

// The screens ScreenContentLambda's kinds call, under the names it calls them by.

// Kinds 1 to 3: the payment-auth screen's code entry in its three code states (each carries the
// code session's params first). The typed code goes to onComplete, onNewCode asks for another
// code; onCode takes a code as well, which the entry does not need. Each restarts through its kind.
@OptIn(ComposeCompilerApi::class)
@Suppress("UNUSED_PARAMETER")
internal fun AuthScreenParts.h(state: CodeRequiredUiState, onComplete: (String) -> Unit, onCode: OnBankItemClick, onNewCode: AuthType, composer: Composer, changed: Int) {
    P.startRestartGroup(composer, -1046343131)
    P.compose(composer) { CodeInput(state.a as PaymentResultParams, onComplete, onNewCode) }
    composer.endRestartGroup()?.updateScope(ScreenContentLambda(state, onComplete, onCode, onNewCode, changed, 1))
}

@OptIn(ComposeCompilerApi::class)
@Suppress("UNUSED_PARAMETER")
internal fun AuthScreenParts.i(state: o0_2, onComplete: (String) -> Unit, onCode: OnBankItemClick, onNewCode: AuthType, composer: Composer, changed: Int) {
    P.startRestartGroup(composer, -1046343130)
    P.compose(composer) { CodeInput(state.a as PaymentResultParams, onComplete, onNewCode) }
    composer.endRestartGroup()?.updateScope(ScreenContentLambda(state, onComplete, onCode, onNewCode, changed, 2))
}

@OptIn(ComposeCompilerApi::class)
@Suppress("UNUSED_PARAMETER")
internal fun AuthScreenParts.j(state: p0_2, onComplete: (String) -> Unit, onCode: OnBankItemClick, onNewCode: AuthType, composer: Composer, changed: Int) {
    P.startRestartGroup(composer, -1046343129)
    P.compose(composer) { CodeInput(state.a as PaymentResultParams, onComplete, onNewCode) }
    composer.endRestartGroup()?.updateScope(ScreenContentLambda(state, onComplete, onCode, onNewCode, changed, 3))
}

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
    P.startRestartGroup(composer, -455916343)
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

// Kind 10: the payment screens' action button (the tokenize error's retry): its label runs
// onClick, with the given modifier and content padding; it restarts through kind 10.
internal fun ru.evtatia.sdk.kassa.payments.model.ScreenParts.a(label: String, onClick: () -> Unit, modifier: Modifier, padding: PaddingValues, composer: Composer, changed: Int) {
    P.startRestartGroup(composer, -735906141)
    P.compose(composer) { androidx.compose.material.Button(onClick, modifier, contentPadding = padding) { androidx.compose.material.Text(label) } }
    composer.endRestartGroup()?.updateScope(ScreenContentLambda(label, onClick, modifier, padding, changed, 10))
}

// Kind 11: a context menu item in the menu's colours.
@Suppress("UNUSED_PARAMETER")
internal fun x.m_2.d(label: String, onClick: () -> Unit, colors: x.a_2, padding: PaddingValues, composer: Composer, changed: Int) =
    P.compose(composer) { b(label, true, colors, Modifier.padding(padding), onClick) }
