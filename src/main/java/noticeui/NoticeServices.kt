package noticeui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/** The notice service of a screen, kept across recompositions, showing in the given host. */
@Composable
fun rememberNoticeService(hostState: SnackbarHostState): NoticeService {
    val scope = rememberCoroutineScope()
    return remember(hostState) { NoticeService(hostState, scope) }
}
