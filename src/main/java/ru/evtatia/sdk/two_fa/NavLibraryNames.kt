package ru.evtatia.sdk.two_fa

import androidx.compose.animation.EnterTransition
import androidx.navigation.PopUpToBuilder

// Library members under the names the navigation lambdas here use. They are extensions, so they
// sit in the callers' package to be seen without an import.

val EnterTransition.Companion.b: EnterTransition get() = EnterTransition.None

var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }
