package ru.evtatia.sdk.guiCompose.views.notice

// The notice service, as the unbind screen's lambda casts it (ScreenContentLambda kind 4).
@Suppress("ClassName")
typealias e_2 = NoticeService
