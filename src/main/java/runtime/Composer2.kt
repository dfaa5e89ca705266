@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/**
 * The Composer under the names the app's Java composables call it by; each call goes to the real
 * one (Composer itself is sealed, so this wraps it).
 */
class Composer2(val composer: Composer) {
    fun startRestartGroup(key: Int) = composer.startRestartGroup(key)

    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let(::RestartScope)

    fun isSkipping(): Boolean = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    fun startDefaults() = composer.startDefaults()

    fun isDefaultsInvalid(): Boolean = composer.defaultsInvalid

    fun endDefaults() = composer.endDefaults()

    fun startReplaceGroup(key: Int) = composer.startReplaceGroup(key)

    // end(false) closes a replaceable group.
    fun end(@Suppress("UNUSED_PARAMETER") restartable: Boolean) = composer.endReplaceGroup()

    fun consume(local: CompositionLocal<*>): Any? = composer.consume(local)

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun rememberedValue(): Any? = composer.rememberedValue()

    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
}
