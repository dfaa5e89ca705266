package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

// The screen's texts, called with the composer by hand (guiCompose ScreenTextLambda).

/** The text under the title. */
@Suppress("UNUSED_PARAMETER")
internal fun DescriptionText(text: String, composer: Composer, changed: Int) = P.compose(composer) {
    Text(text, style = MaterialTheme.typography.bodyMedium)
}

