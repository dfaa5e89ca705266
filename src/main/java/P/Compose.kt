package P

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The decompiled callers hand the composer over by hand. A composable lambda compiles to a
// function of (Composer, changed), so it runs on that composer; changed 0 means "compare all".
@Suppress("UNCHECKED_CAST")
internal fun <T> compose(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer, 0)
