package P

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

// The callers hand the composer over by hand. A composable lambda compiles to a
// function of (Composer, changed), so it runs on that composer; changed 0 means "compare all".
@Suppress("UNCHECKED_CAST")
internal fun <T> compose(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer, 0)

// A facade's restart group. Its body runs in compose's lambda, which has a restart group of its
// own, so nothing reads state in this one: it is marked used, or the runtime would drop it and
// never take the restart lambda the facade hands to updateScope.
@OptIn(InternalComposeApi::class)
internal fun startRestartGroup(composer: Composer, key: Int) {
    composer.startRestartGroup(key)
    composer.recordUsed(composer.recomposeScope!!)
}
