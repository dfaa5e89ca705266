package ru.evtatia.sdk.kassa.payments.extensions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonkit.ButtonVariant
import controls.SecondaryButton
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardViewState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardRequested
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardReady

/**
 * The unbind screen: the saved card, its unbind button (while the API answers, a line saying so)
 * and a way back; notices (unbound, refused) show at the bottom.
 */
@Composable
fun UnbindCardContent(
    reporter: MetricsReporter,
    uiState: UnbindUiState,
    onAction: (Any?) -> Unit,
    viewState: UnbindCardViewState,
    noticeHostState: SnackbarHostState,
    noticeService: NoticeService,
) {
    Column(Modifier.padding(16.dp)) {
        // The card's lines come from the card body, so ScreenContentLambda kind 4 restarts them.
        UnbindCardParts.CardBody(reporter, viewState, noticeHostState, noticeService, currentComposer, 0)
        // A shown card may be unbound unless the API is answering already.
        if (viewState is UnbindCardReady || (viewState is UnbindCardRequested && !viewState.b)) {
            SecondaryButton("Отвязать карту", Modifier, true, false, {
                reporter.report("actionUnbindBankCard")
                onAction(UnbindCard.Action.Unbind)
            }, currentComposer, 0, 0)
        }
        ButtonVariant("Назад", Modifier, true, false, { uiState.onBack() }, currentComposer, 0, 0)
        SnackbarHost(noticeHostState)
    }
}
