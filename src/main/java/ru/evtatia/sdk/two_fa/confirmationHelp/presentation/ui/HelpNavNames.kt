package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

// The facade name the help route's nav content (NavContentLambda kind 1) calls the help screen by.
typealias ConfirmationHelpControllerKt = app.compose.lambdas.ConfirmationHelpControllerKt
