/*
 * Stores the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. The constructor that builds the object fixes kind. In invoke, kind 0 calls
 * ButtonContent with a no-argument content callback, and any other kind calls FormTextField with a
 * String callback. Both callbacks share the content field, which is typed as Function, so invoke
 * casts it back to the shape that its kind implies.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import buttonkit.ButtonContent
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.guiCompose.views.form.FormTextField

class ButtonContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val text: String
    val modifier: Modifier
    val changed: Int
    val enabled: Boolean
    val content: Function<Unit>
    /**
     * For kind 0 this is passed unchanged as the last argument. For kind 1 this value gets the
     * lowest bit set and goes through updateChangedFlags, while changed is passed unchanged as a
     * plain argument.
     */
    val changedMask: Int

    constructor(
        text: String,
        modifier: Modifier,
        changed: Int,
        enabled: Boolean,
        content: (String) -> Unit,
        changedMask: Int
    ) : super(2) {
        kind = 1
        this.text = text
        this.modifier = modifier
        this.changed = changed
        this.enabled = enabled
        this.content = content
        this.changedMask = changedMask
    }

    constructor(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        content: () -> Unit,
        changed: Int,
        changedMask: Int
    ) : super(2) {
        kind = 0
        this.text = text
        this.modifier = modifier
        this.enabled = enabled
        this.content = content
        this.changed = changed
        this.changedMask = changedMask
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ButtonContent(
                text,
                modifier,
                enabled,
                content as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1),
                changedMask
            )

            else -> FormTextField(
                text,
                modifier,
                this.changed,
                enabled,
                content as (String) -> Unit,
                composer,
                updateChangedFlags(changedMask or 1)
            )
        }
    }
}
