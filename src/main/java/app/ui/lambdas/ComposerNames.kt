@file:OptIn(InternalComposeApi::class)

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

// The composer's members under the names the merged lambdas in this package call them by. They
// cast to the runtime's ComposerImpl, which is internal; the public Composer does the same work.

// ComposerImpl's "node expected" flag, cleared after a node is made or reused; createNode and
// useNode clear it themselves, so writing it has nothing left to do.
internal var Composer.x: Boolean
    get() = false
    @Suppress("UNUSED_PARAMETER")
    set(value) = Unit

