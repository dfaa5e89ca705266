package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composer

// The Composer members this package calls by short names.

/** skipping */
internal fun Composer.x(): Boolean = skipping

/** skipToGroupEnd */
internal fun Composer.L() = skipToGroupEnd()
