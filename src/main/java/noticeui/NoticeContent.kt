/*
 * Draws a notice as a Material snackbar, turning packed Long colours into Compose colours for its
 * background, text and action.
 */
package noticeui

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** A notice: the snackbar's message (and action) in the given packed colours. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NoticeContent(data: SnackbarData, backgroundColor: Long, contentColor: Long, actionColor: Long, composer: Composer, changed: Int) =
    P.compose(composer) {
        // Each Long is reinterpreted bit for bit as the ULong that Color packs, so callers pass
        // Color.value rather than a plain ARGB int.
        Snackbar(
            data,
            backgroundColor = Color(backgroundColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            actionColor = Color(actionColor.toULong())
        )
    }
