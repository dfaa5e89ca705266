@file:OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class)

package app.compose.lambdas

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.DialogNavigator

// The composer's members under the names ComposeLambda calls them by. It casts to the runtime's
// ComposerImpl, which is internal; the public Composer does the same work.

// ReusableContentHost's group: the runtime keys it 207, the data key is whether it is active.
internal fun Composer.U(active: Boolean) = startReusableGroup(207, active)

// ComposerImpl's node count inside the group; the public composer reports a misplaced node
// itself, so none is counted here.
internal val Composer.k: Int
    get() = 0

// ComposerImpl's slot reader: its m() (after the removal of the group's slots) is what
// deactivateToEndGroup(true) does; the group bounds and the change list below only feed it.
internal val Composer.F: P.z0_2
    get() = P.z0_2(this)

internal val Composer.L: Q.ChangeListHolder
    get() = Q.ChangeListHolder

internal val Composer.r: Any?
    get() = null

// ComposerImpl's reusing flag and group (x, y), which ReusableContentHost clears when its group
// ends; the runtime keeps them private, so they are read and written on the real fields.
internal var Composer.x: Boolean
    get() = composerField("reusing").getBoolean(this)
    set(value) = composerField("reusing").setBoolean(this, value)

internal var Composer.y: Int
    get() = composerField("reusingGroup").getInt(this)
    set(value) = composerField("reusingGroup").setInt(this, value)

private fun Composer.composerField(name: String): java.lang.reflect.Field =
    javaClass.getDeclaredField(name).apply { isAccessible = true }

// Composer.Empty, remember's "nothing stored yet".
internal val P.l_2.a: Any
    get() = Composer.Empty

// Runtime helpers: DisposableEffect(key), CompositionLocalProvider(value), Updater.set and
// the runtime's error.
@Suppress("UNCHECKED_CAST")
internal fun P.d_2.c(key: Any?, effect: (Any?) -> Any?, composer: Composer) = P.compose(composer) {
    DisposableEffect(key) { effect(this) as DisposableEffectResult }
}

internal fun P.d_2.a(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
    P.compose(composer) { CompositionLocalProvider(value) { content.invoke(composer, 0) } }

@Suppress("UNCHECKED_CAST")
internal fun <T, V> P.d_2.R(composer: Composer, setter: (T, V) -> Unit, value: V) =
    Updater<T>(composer).set(value, setter)

internal fun P.d_2.x(message: String): Nothing = error(message)

// The slots of the removed group go with deactivateToEndGroup (F.m()).
@Suppress("UNUSED_PARAMETER")
internal fun P.d_2.r(slots: Any?, start: Int, end: Int) = Unit

// A dialog destination's content, a composable of the entry.
internal val DialogNavigator.Destination.l: (Any?, Any?, Any?) -> Any?
    get() = T1.Destinations.content(this)

// Scaffold's state: a is its snackbar host state.
internal val ScaffoldState.a: SnackbarHostState
    get() = snackbarHostState

// ProvideTextStyle(style, content).
internal fun K.M0_2.a(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
    P.compose(composer) { ProvideTextStyle(style) { content.invoke(composer, 0) } }

// Whether the popup knows where to go yet (PopupLayout, called from Java).
internal val androidx.compose.ui.platform.AbstractComposeView.canCalculatePosition: Boolean
    get() = b1.PopupLayouts.canCalculatePosition(this)

// rememberComposableLambda(key, tracked, block).
internal fun X.d_2.c(key: Int, composer: Composer, block: Any): ComposableLambda = b(key, composer, block)

// A composition local given a value (`provides`).
internal fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** The menu's column: its background colour around the content (ContextMenuColumn). */
@Suppress("UNUSED_PARAMETER")
internal fun x.m_2.a(colors: x.a_2, content: ComposableLambda, composer: Composer, changed: Int) = P.compose(composer) {
    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.background(colors.backgroundColor).padding(vertical = 8.dp)) {
        content.invoke(this, composer, 0)
    }
}

// A channel's trySend, as the drag start sends its event (kind 24).
internal fun kotlinx.coroutines.channels.SendChannel<Any?>.p(value: Any?) = trySend(value)

// ui's ProvideCommonCompositionLocals(owner, uriHandler, content) (ScreenContentLambda kinds 1, 2).
internal fun C0.A0_2.a(owner: Any, uriHandler: androidx.compose.ui.platform.UriHandler, content: ComposableLambda, composer: Composer, changed: Int) =
    C0.AndroidCompositionLocals_androidKt.common(owner, uriHandler, content, composer, changed)

// A packed colour's alpha (Color.alpha), as a button's content alpha is given.
internal fun j0.t_2.Companion.d(packed: Long): Float = androidx.compose.ui.graphics.Color(packed.toULong()).alpha
