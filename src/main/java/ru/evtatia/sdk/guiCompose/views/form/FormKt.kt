/*
 * Builds a numeric code entry. FormTextField wires focus, the soft keyboard and a replacement text
 * toolbar around FormFieldContent, and CharacterCell draws one themed box for each position. Text
 * flows in from the caller as text and back out through onTextChange. Each time enabled becomes
 * true, the field requests focus and the keyboard is shown.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.ButtonTheme
import ru.evtatia.sdk.guiCompose.theme.ThemeLocals

val digitsPattern = Regex("\\d*")

@Composable
fun FormTextField(
    text: String,
    modifier: Modifier,
    maxLength: Int,
    enabled: Boolean,
    onTextChange: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so that the same requester survives recomposition and stays the one attached
    // inside FormFieldContent.
    val focusRequester = remember { FocusRequester() }

    // Overrides LocalTextToolbar only within this block, so the field uses formFieldLocalValue
    // instead of the surrounding toolbar.
    CompositionLocalProvider(LocalTextToolbar provides formFieldLocalValue) {
        FormFieldContent(
            modifier, focusRequester, text, keyboardController, maxLength,
            onTextChange, enabled
        )()
    }

    // Keyed on enabled, so it runs after the first composition and again whenever enabled changes.
    // Switching to false does not clear focus or hide the keyboard.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}

@Composable
fun CharacterCell(
    index: Int,
    text: String,
) {
    // A position past the end of the text shows an empty string: for text "57", index 1 shows "7"
    // and index 2 shows nothing.
    val character = if (index >= text.length) "" else text[index].toString()
    val theme = ThemeLocals.colors.current
    Text(
        modifier = c_2.l(
            Modifier
                .padding(horizontal = ButtonTheme().spacing)
                .width(ButtonTheme().cellWidth)
                .height(ButtonTheme().cellHeight)
                .background(theme.background.secondary, RoundedCornerShape(ButtonTheme().cornerRadius)),
            2
        )
            .padding(bottom = ButtonTheme().bottomSpacing),
        text = character,
        style = ThemeLocals.typography.current.title3,
        color = theme.type.primary,
        textAlign = TextAlign.Center
    )
}
