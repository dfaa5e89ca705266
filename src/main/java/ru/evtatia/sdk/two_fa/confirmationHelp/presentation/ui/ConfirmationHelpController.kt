/*
 * Hosts the help screen in Compose. It gets the store from the factory, builds an effect handler
 * over the context and the notice channel, and places the screen above a snackbar host. Notices go
 * from the handler into the channel, and a coroutine forwards each one to the notice service bound
 * to that host. A separate function dispatches HelpClick to a given store.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.Channel
import noticeui.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * The help screen; opening support, or the notice when nothing can open it, is the handler's. The
 * screen reads its notice channel and shows each notice on its own snackbar host.
 */
@Composable
internal fun ConfirmationHelpController(
    sessionType: SessionType,
    isActionVisible: Boolean,
    onBack: () -> Unit,
    noticeChannel: Channel<NoticeRequest> = remember { Channel() },
) {
    // viewModel keeps one store per owner, so sessionType and isActionVisible only count when the
    // store is first created.
    val store = viewModel<MarchStoreFactory>(factory = ConfirmationHelpViewModelFactory(sessionType, isActionVisible))
    val context = LocalContext.current
    // Rebuilt only when the context or the channel changes, so the handler writes to the same
    // channel the loop below reads.
    val handler = remember(context, noticeChannel) { ConfirmationHelpEffectHandler(context, noticeChannel) }
    val noticeHost = remember { SnackbarHostState() }
    val notices = rememberNoticeService(noticeHost)
    // Restarts when the channel changes; the loop suspends between requests and ends only when the
    // channel is closed.
    LaunchedEffect(noticeChannel) { for (request in noticeChannel) request.sendTo(notices) }
    Column {
        ConfirmationHelpScreen(store, onBack) { handler(it) }
        SnackbarHost(noticeHost)
    }
}

internal fun `ConfirmationHelpController$onHelpClick`(viewModel: MarchStoreFactory) {
    viewModel.dispatch(ConfirmationHelp.Action.HelpClick)
}
