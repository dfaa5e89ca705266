package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

// The screen's texts, called with the composer by hand (guiCompose ScreenTextLambda).

/** Why the code was not accepted, under the code field. */
@Suppress("UNUSED_PARAMETER")
internal fun CodeErrorText(text: String, composer: Composer, changed: Int) = P.compose(composer) {
    Text(text, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}

