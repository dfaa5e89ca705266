package ru.evtatia.sdk.kassa.payments.extensions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard

/** The unbind screen's composables under the facade name the merged lambdas call them by. */
@Suppress("ClassName")
object e_2 {
    /**
     * The card being unbound (a line saying so while the API answers), with the snackbar host the
     * notices (unbound, refused) show in.
     */
    @Suppress("UNUSED_PARAMETER")
    fun f(
        reporter: MetricsReporter,
        state: UnbindCard.State,
        snackbarHostState: SnackbarHostState,
        noticeService: NoticeService,
        composer: Composer,
        changed: Int
    ) = P.compose(composer) {
        Column(Modifier.padding(16.dp)) {
            when (state) {
                is UnbindCard.State.Content -> Text("Сохранённая карта ${state.card.bindingId}")
                is UnbindCard.State.Progress -> {
                    Text("Сохранённая карта ${state.card.bindingId}")
                    Text("Отвязываем карту")
                }
                // The store's other states show no card.
                else -> Unit
            }
            SnackbarHost(snackbarHostState)
        }
    }
}
