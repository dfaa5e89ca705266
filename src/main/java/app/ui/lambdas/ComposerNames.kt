@file:OptIn(InternalComposeApi::class)

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda

// The composer's members under the names the merged lambdas in this package call them by. They
// cast to the runtime's ComposerImpl, which is internal; the public Composer does the same work.

internal fun Composer.x(): Boolean = skipping

// end(false) closes a replaceable group.
@Suppress("UNUSED_PARAMETER")
internal fun Composer.p(isNode: Boolean) = endReplaceableGroup()

internal fun <T> Composer.l(factory: () -> T) = createNode(factory)

// ComposerImpl's "node expected" flag, cleared after a node is made or reused; createNode and
// useNode clear it themselves, so writing it has nothing left to do.
internal var Composer.x: Boolean
    get() = false
    @Suppress("UNUSED_PARAMETER")
    set(value) = Unit

// A composable lambda called with three or four arguments before the composer.
internal fun ComposableLambda.h(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, composer, changed)

internal fun ComposableLambda.i(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, p4, composer, changed)
