/*
 * A TextToolbar that always reports Hidden and ignores show and hide requests.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

// The code cells show no copy/paste menu.
val formFieldLocalValue: TextToolbar = object : TextToolbar {
    override val status = TextToolbarStatus.Hidden

    // The requested callbacks are never called.
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) = Unit

    override fun hide() = Unit
}
