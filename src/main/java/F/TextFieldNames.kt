package F

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextInputSession

/**
 * A text field's own state (AnimatedTransitionLambda kind 2), internal to foundation: b whether
 * the field has focus, d its edit processor, t its value callback, u its IME action callback and
 * e its current input session. Only the members the lambda uses.
 */
@Suppress("ClassName")
class e0_2(
    private val hasFocus: () -> Boolean,
    val d: EditProcessor,
    val t: Any?,
    val u: Any?
) {
    var e: TextInputSession? = null

    fun b(): Boolean = hasFocus()
}

/** The input start effect's dispose (AnimatedTransitionLambda kind 2): there is nothing to undo. */
@Suppress("ClassName")
class x_2 : DisposableEffectResult {
    override fun dispose() {
    }
}
