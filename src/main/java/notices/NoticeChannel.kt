package notices

import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest

/** Where a screen sends the notices its notice host shows. */
typealias NoticeChannel = SendChannel<NoticeRequest>
