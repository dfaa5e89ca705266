@file:OptIn(ExperimentalFoundationApi::class)

package app.compose.lambdas

import androidx.compose.foundation.ExperimentalFoundationApi
import ru.evtatia.sdk.kassa.payments.api.b_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

// Lazy layout pieces the merged lambdas call through b_2 (ComposeLambda kinds 1 and 3).

/** One item: its content under its key's saved state, skipped while nothing changed. */
@Suppress("UNUSED_PARAMETER")
internal fun b_2.i(items: B.i, holder: SaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) =
    P.compose(composer) { holder.SaveableStateProvider(key) { items.provider.Item(index, key) } }

/** The holder the layout's items save their state into. */
internal fun b_2.F(composer: Composer): SaveableStateHolder = P.compose(composer) { rememberSaveableStateHolder() }
