package app.compose.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference

// Animatable's clamp of a value to its bounds (AnimatedTransitionLambda kind 8). It is private to
// Animatable and no public call does the same, so the real method is called.
fun Animatable<*, *>.a(value: Any?): Any? = clampToBounds.invoke(this, value)

private val clampToBounds: Method by lazy {
    Animatable::class.java.getDeclaredMethod("clampToBounds", Any::class.java).apply { isAccessible = true }
}

// Kind 2: a text input service's platform service and its current session. Both fields are
// private to the service and no public call reads them, so the real fields are used.
val TextInputService.a: PlatformTextInputService get() = serviceField("platformTextInputService")
val TextInputService.b: AtomicReference<TextInputSession?> get() = serviceField("_currentInputSession")

@Suppress("UNCHECKED_CAST")
private fun <T> TextInputService.serviceField(name: String): T =
    TextInputService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

// The platform's start of input for a value, with the edit and IME action callbacks.
@Suppress("UNCHECKED_CAST")
fun PlatformTextInputService.g(value: TextFieldValue, options: ImeOptions, onEditCommand: Any?, onImeAction: Any?) =
    startInput(value, options, onEditCommand as (List<EditCommand>) -> Unit, onImeAction as (ImeAction) -> Unit)
