/*
 * Wraps a single message text so that a NoticeService can show it as an alert.
 */
package ru.evtatia.sdk.guiCompose.views.notice

class NoticeRequest(
    val message: String
) {
    fun sendTo(noticeService: NoticeService) {
        noticeService.showAlert(message = message)
    }

    companion object {
        fun notice(text: String) = NoticeRequest(text)
    }
}
