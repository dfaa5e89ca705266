/*
 * Two display modes for notices; NoticeService switches to ALERT when it shows a message.
 */
package ru.evtatia.sdk.guiCompose.views.notice

enum class NoticeState {
    NORMAL,

    ALERT,
}
