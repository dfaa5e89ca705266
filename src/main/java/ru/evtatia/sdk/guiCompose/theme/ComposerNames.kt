package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composer

// The composer members this package calls by their decompiled names (P.p_2 is the Composer).

/** skipping */
internal fun Composer.x(): Boolean = skipping

/** skipToGroupEnd */
internal fun Composer.L() = skipToGroupEnd()
