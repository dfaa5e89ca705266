package ru.evtatia.sdk.kassa.payments.unbind.ui

// What the unbind screen shows, as its card body's lambda casts it (ScreenContentLambda kind 4):
// the parent of this package's i, h_2 and g_2.
@Suppress("ClassName")
typealias a_2 = UnbindCardViewState
