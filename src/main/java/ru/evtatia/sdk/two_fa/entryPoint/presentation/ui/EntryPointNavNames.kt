package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

// The facade name the entry route's screen (NavigationScreenLambda kind 2) calls the entry
// screen by; an object of that name would clash with EntryPointController.kt's file class.
typealias EntryPointControllerKt = app.ui.lambdas.EntryPointControllerKt
