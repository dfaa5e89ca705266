/*
 * Wraps a call to EmailConfirmContent in a two-argument function object, so that it runs again
 * with the stored modifier, colors, border width, padding, content and changed flags whenever it
 * is invoked with a Composer.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposableContent
import kotlin.jvm.internal.Lambda

class ContentSlotLambda(
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val borderWidth: Float,
    private val padding: PaddingValues,
    private val content: ComposableContent,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, stage: Int) {
        // The stage argument is ignored. The call reuses the captured changedFlags with the lowest
        // bit set, passed through updateChangedFlags.
        EmailConfirmContent(
            modifier,
            containerColor,
            contentColor,
            borderWidth,
            padding,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
