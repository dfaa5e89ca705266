package ru.evtatia.sdk.kassa.payments.paymentOptionList

import androidx.collection.MutableScatterMap
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.unit.IntSize

// Library members under the names FlowActionHandler's kinds 22 to 29 use. They are extensions, so
// they sit in the caller's package to be seen without an import.

// Kind 22: the z-index the entering content is drawn at, as a float state.
val ContentTransform.c: FloatState
    get() = object : FloatState {
        override val floatValue: Float get() = targetContentZIndex
    }

fun FloatState.h(): Float = floatValue

// Kind 23: the states a size animation runs between, and a size measured for a state.
fun Transition.Segment<*>.a(): Any? = initialState

fun Transition.Segment<*>.c(): Any? = targetState

fun MutableScatterMap<Any?, Any?>.e(key: Any?): Any? = get(key)

/** The size packed the way the library stores it: width in the high half. */
val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

@Suppress("UNCHECKED_CAST")
val SizeTransform.a: (Any?, Any?) -> Any?
    get() = { initial, target -> createAnimationSpec(initial as IntSize, target as IntSize) }

// Kind 24: an infinite transition's animations and its "children changed" flag, both private
// to it, read from their fields.
@Suppress("UNCHECKED_CAST")
val InfiniteTransition.a: MutableVector<Any?>
    get() = privateField(InfiniteTransition::class.java, "_animations") as MutableVector<Any?>

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.b: MutableState<Boolean>
    get() = privateField(InfiniteTransition::class.java, "refreshChildNeeded\$delegate") as MutableState<Boolean>

fun MutableVector<Any?>.b(element: Any?) = add(element)

// Kind 26: a transition's child transitions, private to it.
@Suppress("UNCHECKED_CAST")
val Transition<*>.j_2: MutableList<Any?>
    get() = privateField(Transition::class.java, "_transitions") as MutableList<Any?>

// Kind 29: an interaction told to the source's collectors.
fun MutableInteractionSource.b(interaction: Interaction) = tryEmit(interaction)

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

// Kind 4: NavController.navigate(route, navOptions) as its static default-arguments form; the mask
// leaves the navigator extras at their default.
@Suppress("UNUSED_PARAMETER")
fun androidx.navigation.NavController.Companion.j(
    controller: androidx.navigation.NavController,
    route: String,
    navOptions: androidx.navigation.NavOptions?,
    mask: Int
) = controller.navigate(route, navOptions)
