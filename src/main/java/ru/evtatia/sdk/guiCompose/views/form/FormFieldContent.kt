/*
 * Draws a single-line numeric text field as a row of fixed character cells instead of the raw
 * text. The caller owns the text: each edit is only reported through onValueChange, so the new
 * string must be passed back in before it can show. The given FocusRequester is attached so
 * FormTextField can focus the field, and the keyboard's Done action hides the soft keyboard.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

class FormFieldContent(
    private val modifier: Modifier,
    private val focusRequester: FocusRequester,
    private val text: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The TextFieldValue is rebuilt on every composition with the caret after the last
        // character, so text "12" gives selection 2 and the caret stays at the end.
        BasicTextField(
            value = TextFieldValue(text = text, selection = TextRange(text.length)),
            onValueChange = { onValueChange(it.text) },
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            enabled = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
            singleLine = true,
            decorationBox = {
                // One cell per allowed character
                Row() {
                    // Always draws maxLength cells, whatever the text length: with maxLength 4 and
                    // text "12", cells 2 and 3 are empty. The inner text field is never drawn, so
                    // only these cells are visible.
                    repeat(maxLength) { CharacterCell(index = it, text) }
                }
            }
        )
    }

}
