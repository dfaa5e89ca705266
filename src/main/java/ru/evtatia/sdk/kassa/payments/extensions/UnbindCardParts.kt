package ru.evtatia.sdk.kassa.payments.extensions

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.ui.lambdas.ScreenContentLambda
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardViewState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardRequested
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardReady

/** The unbind screen's composables that the merged lambdas call. */
object UnbindCardParts {
    /**
     * The unbind screen's card body: the card (a line saying so while the API answers), or a wait
     * line before the store knows it. The screen around it has the buttons and the notices' host;
     * it restarts through ScreenContentLambda kind 4.
     */
    @Suppress("UNUSED_PARAMETER")
    fun CardBody(
        reporter: MetricsReporter,
        state: UnbindCardViewState,
        snackbarHostState: SnackbarHostState,
        noticeService: NoticeService,
        composer: Composer,
        changed: Int
    ) {
        P.startRestartGroup(composer, -2094531126)
        P.compose(composer) {
            val card = when (state) {
                is UnbindCardReady -> state.a
                is UnbindCardRequested -> state.a
                else -> null
            }
            if (card == null) {
                Text("Загружаем карту")
            } else {
                Text("Сохранённая карта ${card.bindingId}")
                if (state is UnbindCardRequested && state.b) Text("Отвязываем карту")
            }
        }
        composer.endRestartGroup()?.updateScope(ScreenContentLambda(reporter, state, snackbarHostState, noticeService, changed, 4))
    }
}
