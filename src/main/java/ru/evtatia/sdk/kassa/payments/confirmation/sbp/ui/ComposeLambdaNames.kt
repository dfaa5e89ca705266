package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui

// The notice view the SBP screen's notices go to (ComposeLambda kind 16).
typealias j = ru.evtatia.sdk.guiCompose.views.notice.NoticeService
