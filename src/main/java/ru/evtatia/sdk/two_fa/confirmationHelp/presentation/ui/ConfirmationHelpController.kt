package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.Channel
import notices.NoticeChannel
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.domain.SessionType

/** The help screen; opening support, or the notice when nothing can open it, is the handler's. */
@Composable
internal fun ConfirmationHelpController(
    sessionType: SessionType,
    isActionVisible: Boolean,
    onBack: () -> Unit,
    noticeChannel: NoticeChannel = remember { Channel() },
) {
    val store = viewModel<MarchStoreFactory>(factory = ConfirmationHelpViewModelFactory(sessionType, isActionVisible))
    val context = LocalContext.current
    val handler = remember(context, noticeChannel) { ConfirmationHelpEffectHandler(context, noticeChannel) }
    ConfirmationHelpScreen(store, onBack) { handler(it) }
}

internal fun `ConfirmationHelpController$onHelpClick`(viewModel: RuntimeViewModel<*, *, *>) {
    viewModel.dispatch(ConfirmationHelp.Action.HelpClick)
}
