/*
 * Renders the body of a two-factor confirmation screen, e-mail or SMS, inside a full-size box that
 * applies the given padding and centers its child. Each secondary constructor fixes the variant
 * tag and stores its state and extra value untyped. invoke branches on the tag, and the branch
 * matches the state's subtype to show the loading, initial-error or content composable. The extra
 * value is cast back only for content, so it must be the type its constructor took.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.ContentState as SmsContentState
import ru.evtatia.sdk.two_fa.utils.InitState
import ru.evtatia.sdk.two_fa.utils.InitialErrorState

internal class ConfirmContentLambda(
    // 0 renders the e-mail confirmation states, any other value the SMS ones
    private val variant: Int,
    private val state: Any,
    private val extra: Any?,
    private val onInput: (String) -> Unit,
    private val onAction: () -> Unit,
    private val changed: Int
) {
    /**
     * Sets variant 0; extra is the callback later cast back and passed to ContentState as its last
     * argument.
     */
    constructor(
        state: EmailConfirmUiState,
        onInput: (String) -> Unit,
        onAction: () -> Unit,
        extra: () -> Unit,
        changed: Int
    ) : this(0, state, extra, onInput, onAction, changed)

    /**
     * Sets variant 1; extra is the ScrollState later passed first to the SMS ContentState.
     */
    constructor(
        state: SmsConfirmUiState,
        extra: ScrollState,
        onInput: (String) -> Unit,
        onAction: () -> Unit,
        changed: Int
    ) : this(1, state, extra, onInput, onAction, changed)

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            if (variant == 0) emailContent()
            else smsContent()
        }
    }

    @Composable
    private fun emailContent() {
        // Any subtype not listed falls to else and draws nothing inside the box.
        when (val s = state) {
            is EmailConfirmUiState.Init -> InitState()
            is EmailConfirmUiState.Content -> ContentState(s, onInput, onAction, extra as () -> Unit)
            is EmailConfirmUiState.InitialError -> InitialErrorState(s.subtitleText, s.actionText, s.titleText, s.onAction)
            else -> Unit
        }
    }

    @Composable
    private fun smsContent() {
        when (val s = state) {
            is SmsConfirmUiState.Init -> InitState()
            is SmsConfirmUiState.InitialError -> InitialErrorState(s.failureDescription, s.actionText, s.failureTitle, s.onAction)
            is SmsConfirmUiState.Content -> SmsContentState(
                extra as ScrollState,
                s,
                onInput,
                onAction
            )
            else -> Unit
        }
    }
}
