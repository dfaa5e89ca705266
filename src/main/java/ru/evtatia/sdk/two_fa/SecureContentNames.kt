package ru.evtatia.sdk.two_fa

import androidx.compose.runtime.internal.ComposableLambda

// A 2FA screen's content as SecureContent gets it (ScreenContentLambda kind 0): a composable
// lambda handed the flow's NavController.
typealias f_2 = ComposableLambda
