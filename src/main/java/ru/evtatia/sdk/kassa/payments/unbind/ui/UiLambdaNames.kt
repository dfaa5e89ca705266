package ru.evtatia.sdk.kassa.payments.unbind.ui

import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard

// The unbind store's state, as the unbind screen's lambda casts it (ScreenContentLambda kind 4).
@Suppress("ClassName")
typealias a_2 = UnbindCard.State
