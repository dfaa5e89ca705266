/*
 * Exposes Material 3's content colour local wrapped as a StaticLocal.
 */
package material

import androidx.compose.material3.LocalContentColor
import runtime.StaticLocal

object ColorLocals {
    @JvmField
    val localColors = StaticLocal(LocalContentColor)
}
