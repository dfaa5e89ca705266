package app.ui.actions

// The unbind screen's error hand-off as MultiSlotLambda kind 4 casts it.
typealias ScreenAction = consumer.ThrowableConsumer
