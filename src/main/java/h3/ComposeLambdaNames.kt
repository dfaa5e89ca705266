package h3

import androidx.compose.runtime.Composer
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.model.observeEffects

@Suppress("ClassName")
object a_2 {
    /** A store's notices shown in the notice view while the screen is shown (as the SBP screen does). */
    @Suppress("UNUSED_PARAMETER")
    fun j(notices: NoticeService, effects: ReceiveChannel<Any?>, composer: Composer, changed: Int) = P.compose(composer) {
        observeEffects(effects) { if (it is NoticeRequest) it.sendTo(notices) }
    }
}
