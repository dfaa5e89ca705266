/*
 * A two-argument Compose lambda that draws PrimaryButton with the stored theme and content, where
 * classId decides how the changed flags are built. Id 0 passes dirty with bit 0 set through
 * updateChangedFlags. Any other id reads the second argument as flags and may skip the group.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import themeui.PrimaryButton
import kotlin.jvm.internal.Lambda

class ThemeContentLambda(
    val theme: ButtonColorScheme,
    val content: (Any?, Any?) -> Any?,
    val dirty: Int,
    val classId: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = o as Composer
                // Bit 0 of dirty is set before it is handed to updateChangedFlags.
                val changed = updateChangedFlags(dirty or 1)
                PrimaryButton(theme, content, composer, changed)
            }
            else -> {
                val composer = o as Composer
                // The group is skipped without calling PrimaryButton when bits 0, 1 and 3 of the
                // second argument equal 2 and the composer is skipping. For example, 6 and 0xb is
                // 2, so it skips.
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The flags are rebuilt from dirty: bits 13–15 become bits 4–6 and bits 7–9
                    // become bits 1–3. For example, a dirty of 0x2000 gives 0x10.
                    PrimaryButton(
                        theme,
                        content,
                        composer,
                        (dirty shr 9 and 0x70) or (dirty shr 6 and 0xe)
                    )
                }
            }
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
