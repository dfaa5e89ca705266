/*
 * Gets a remembered nested scroll connection by running the composable call on the caller's
 * composer through P.compose, with changed flags 0.
 */
package C0

import androidx.compose.runtime.Composer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

// rememberNestedScrollInteropConnection(): nested scrolling shared with the hosting view.
@Suppress("ClassName")
object Z_2 {
    fun C(composer: Composer): NestedScrollConnection = P.compose(composer) { rememberNestedScrollInteropConnection() }
}
