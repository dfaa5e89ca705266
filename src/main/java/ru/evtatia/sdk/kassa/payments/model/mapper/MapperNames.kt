@file:OptIn(InternalComposeApi::class)

package ru.evtatia.sdk.kassa.payments.model.mapper

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The composer's members under the names ModelMappers' TokenizeContent calls them by. They cast to
// the runtime's ComposerImpl, which is internal; the public Composer does the same work.

internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.V() = startReusableNode()

// The node factory comes untyped: the node type (ComposeUiNode) is internal to Compose.
@Suppress("UNCHECKED_CAST")
internal fun Composer.l(factory: Any?) = createNode(factory as () -> Any?)

internal fun Composer.e0() = useNode()

// ComposerImpl's "node expected" flag, cleared after a node is made or reused; createNode and
// useNode clear it themselves, so writing it has nothing left to do.
internal var Composer.x: Boolean
    get() = false
    @Suppress("UNUSED_PARAMETER")
    set(value) = Unit

// The block the restart scope re-runs the composable with; the scope only takes one.
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("A restart scope's block can only be set")
    set(value) = updateScope(value)

// Updater.set: the node's setter runs when the node is new or the value changed.
@Suppress("UNCHECKED_CAST")
internal fun <V> P.d_2.R(composer: Composer, block: Any?, value: V) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block as Any?.(V) -> Unit)
    }
}

// Modifier.then.
internal fun Modifier.j(other: Modifier): Modifier = then(other)

// The size modifiers this file adds to c_2: fill the whole space, and a minimum height.
internal val c_2.a: Modifier get() = Modifier.fillMaxSize()
internal fun c_2.b(minHeight: Dp): Modifier = Modifier.heightIn(min = minHeight)
