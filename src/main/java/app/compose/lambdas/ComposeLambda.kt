/*
 * Implements many Compose content and measure callbacks as one two-argument function class. The
 * integer kind picks the body in invoke, and captured and extra hold that body's two captured
 * values. Most kinds treat the first argument as the Composer and the second as changed flags.
 * They skip when allowed and otherwise forward the captured values to another composable. The
 * secondary constructors fix the kind and the argument order so that each body's casts match. Kind
 * 0 is built by NavContentLambda, which passes a back stack entry and an AnimatedContentScope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import C0.AndroidCompositionLocals_androidKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewFragment

/** Two-argument lambdas merged into one class; [kind] selects the body. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * The leading Int is discarded, and kind, captured and extra pass through unchanged.
     */
    constructor(unused: Int, kind: Int, captured: Any?, extra: Any?) : this(kind, captured, extra)

    /**
     * Sets kind 10 and stores entry as captured and destination as extra, which is the order kind
     * 10 casts them in.
     */
    constructor(destination: DialogNavigator.Destination, entry: NavBackStackEntry) : this(10, entry, destination)

    /**
     * Sets kind 17 and ignores the trailing Int. The cast requires action to be a
     * kotlin.jvm.internal.Lambda instance, or construction throws ClassCastException.
     */
    constructor(text: String, action: () -> Any?, unused: Int) : this(17, text, action as Lambda<*>)

    /**
     * Kind 23 casts captured to x.a_2 and extra to PaddingValues, so this order must be kept.
     */
    constructor(state: x.a_2, source: PaddingValues) : this(23, state, source)

    /**
     * Dispatches on kind with a when. Each branch casts captured, extra and the arguments to the
     * types it expects, so a wrong pairing fails with ClassCastException. Composable branches
     * return Unit, kind 2 returns a MeasureResult and kind 14 returns a Boolean. Every kind not
     * listed, including negatives, runs the else branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // Kind 0 masks the flags with 0xb. Flags 2 give 2 and may skip, while flags 10
                // give 10 and always run the body.
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = captured as NavBackStackEntry
                    val destination = entry.destination as AnimatedDestination
                    // The entry's destination must be an AnimatedDestination. Its content receives
                    // extra as the scope, then the entry, the composer and fixed flags 72.
                    destination.content.invoke(extra as AnimatedContentScope, entry, composer, 72)
                }
                return Unit
            }

            1 -> {
                val composer = first as Composer
                // With mask 3, flags 6 give 6 and 3 = 2, so skipToGroupEnd() may run instead of the body. Flags
                // 7 give 3 and always run the body.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val itemProvider = captured as C.s_2
                    val items = itemProvider.b.invoke() as B.i
                    val itemKey = extra as C.r_2
                    // Field c holds the index remembered for this key from an earlier pass, and
                    // field a holds the key itself.
                    var index = itemKey.c
                    val count = items.c()
                    val key = itemKey.a
                    // Look the key up again when the remembered index no longer points at it.
                    if (index >= count || items.d(index) != key) {
                        // Example: c is 5 but count is 3, so the key is searched for. If it is
                        // found at 1, c becomes 1 for the next pass. When the search gives -1, c
                        // keeps 5 and only the empty group is composed.
                        index = items.d.b(key)
                        if (index != -1) {
                            itemKey.c = index
                        }
                    }
                    // Both branches pair startReplaceableGroup with endReplaceableGroup under different int keys, so the two
                    // paths never share a key.
                    if (index != -1) {
                        composer.startReplaceableGroup(-660479623)
                        ru.evtatia.sdk.kassa.payments.api.b_2.i(items, itemProvider.a, index, key, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-660272047)
                        composer.endReplaceableGroup()
                    }
                    // A new B.z_2 for itemKey is created and remembered when itemKey changed or
                    // the remembered value is P.l_2.a. Otherwise the earlier one is reused.
                    val changed = composer.changed(itemKey)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === P.l_2.a) {
                        remembered = B.z_2(itemKey, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    // Runs after either branch, so the key and the remembered callback reach
                    // P.d_2.c even when the item was not found.
                    P.d_2.c(key, remembered as (Any?) -> Any?, composer)
                }
                return Unit
            }

            2 -> {
                // This measure branch has no skipping check, because its arguments are a
                // SubcomposeMeasureScope and constraints, not a composer and flags.
                val scope = first as SubcomposeMeasureScope
                val constraints = (second as X0.a_2).a
                val state = captured as C.s_2
                // C.w_2 combines the captured state with the scope to build the receiver that is
                // passed to the measure lambda.
                val measureScope = C.w_2(state, scope)
                // The raw constraints are wrapped in a new X0.a_2 before the measure lambda is
                // called. That lambda's result must be a MeasureResult, or the cast throws.
                val boxedConstraints = X0.a_2(constraints)
                return (extra as (Any?, Any?) -> Any?).invoke(measureScope, boxedConstraints) as MeasureResult
            }

            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The holder from b_2.F is stored in layoutState.b before extra runs, so the
                    // content invoked next can read it.
                    val holder = ru.evtatia.sdk.kassa.payments.api.b_2.F(composer)
                    val layoutState = captured as C.L_2
                    layoutState.b.setValue(holder)
                    (extra as ComposableLambda).invoke(layoutState, composer, 0)
                }
                return Unit
            }

            4 -> {
                val composer = first as Composer
                // Kinds 4, 5, 9, 11, 16, 17, 19, 20, 21 and 22 ignore the second argument and
                // never skip. Each computes its flags with updateChangedFlags, or passes a fixed
                // number, and forwards to its target.
                val changed = updateChangedFlags(1)
                AndroidCompositionLocals_androidKt.a(captured as ViewGroup, extra as ComposableLambda, composer, changed)
                return Unit
            }

            5 -> {
                val composer = first as Composer
                val changed = updateChangedFlags(49)
                val content = extra as ComposableLambda
                t0.c_2.d(captured as Modifier, content, composer, changed)
                return Unit
            }

            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // ScaffoldState's a is a SnackbarHostState. It is handed to the captured
                    // content as that content's single parameter, with flags 0.
                    val value: SnackbarHostState = (extra as ScaffoldState).a
                    (captured as ComposableLambda).invoke(value, composer, 0)
                }
                return Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // LocalTextSelectionColors.a wraps the captured colors, and that result and
                    // extra go to P.d_2.a with flags 8.
                    P.d_2.a(LocalTextSelectionColors.a(captured as TextSelectionColors), extra as ComposableLambda, composer, 8)
                }
                return Unit
            }

            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The !! throws NullPointerException when extra is null, before captured runs.
                    val state = (extra as SnackbarData?)!!
                    (captured as (Any?, Any?, Any?) -> Any?).invoke(state, composer, 0)
                }
                return Unit
            }

            9 -> {
                val composer = first as Composer
                val changed = updateChangedFlags(49)
                val content = extra as ComposableLambda
                K.M0_2.a(captured as TextStyle, content, composer, changed)
                return Unit
            }

            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Runs the destination's l content with the captured entry and flags 8. The
                    // two-argument constructor stores the entry and destination in this order.
                    val content = (extra as DialogNavigator.Destination).l
                    content.invoke(captured as NavBackStackEntry, composer, 8)
                }
                return Unit
            }

            11 -> {
                val composer = first as Composer
                // Passes the interaction list and the extra collection straight through with fixed
                // flags 65.
                k5.a_2.e(captured as SnapshotStateList<Interaction>, extra as Collection<*>, composer, 65)
                return Unit
            }

            12 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = extra as ComposableLambda
                    // Uses the same 0xb mask as kind 0. The extra content goes to p5.H_2.g
                    // together with the captured holder and flags 56.
                    p5.H_2.g(captured as SaveableStateHolder, content, composer, 56)
                }
                return Unit
            }

            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both captured and extra must be Strings. An empty Any? array is passed as
                    // the fourth argument.
                    val noArgs = arrayOfNulls<Any>(0)
                    W0.a_2.c(captured as String, extra as String, composer, noArgs)
                }
                return Unit
            }

            14 -> {
                val left = first as DeclarationDescriptor
                val right = second as DeclarationDescriptor
                // Returns true only when first equals captured and second equals extra, compared
                // with equals. Any mismatch gives false. Both arguments must be
                // DeclarationDescriptor and both captured values CallableDescriptor, or the casts
                // throw.
                return left == (captured as CallableDescriptor) && right == (extra as CallableDescriptor)
            }

            15 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 15 builds a layout node by hand. It combines a semantics modifier, a
                    // remembered layout callback and an alpha, then composes the node's content.
                    val baseModifier = Modifier.semantics(false, b1.b_2.i)
                    val popupLayout = captured as AbstractComposeView
                    val changed = composer.changed(popupLayout)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === P.l_2.a) {
                        // The callback is rebuilt only when popupLayout changed or the remembered
                        // value is P.l_2.a.
                        remembered = b1.h_2(popupLayout, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    // Stay invisible until the popup position can be calculated.
                    val modifier = androidx.compose.ui.layout.a_2.d(baseModifier, remembered as (Any?) -> Any?).alpha(
                        if (popupLayout.canCalculatePosition) 1.0F else 0.0F
                    )
                    val contentState = extra as MutableState<Any?>
                    // The content is wrapped by X.d_2.c with key 606497925 around a b1.c_2 that is
                    // given contentState.
                    val content = X.d_2.c(606497925, composer, b1.c_2(contentState, 2))
                    val measurePolicy = b1.e_2.c
                    // These values are read before startReusableNode and written into the node
                    // after it.
                    val compoundKey = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = B0.i.b
                    // This startReusableNode pairs with the endNode at the end of this branch.
                    composer.startReusableNode()
                    // While inserting, a node is created from nodeFactory. Otherwise useNode() is
                    // called instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // This sequence must be kept: measure policy, locals, key hash and modifier
                    // are written first, then content runs, then endNode() closes.
                    P.d_2.R(composer, B0.i.f, measurePolicy)
                    P.d_2.R(composer, B0.i.e, localMap)
                    val setCompositeKeyHash = B0.i.i
                    // The key hash is written only while inserting or when the stored value differs from
                    // compoundKey.
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        ru.evtatia.sdk.kassa.payments.model.E_2.j(compoundKey, composer, compoundKey, setCompositeKeyHash)
                    }
                    P.d_2.R(composer, B0.i.c, materializedModifier)
                    // The content runs after the node writes and before endNode, with flags 6.
                    content.invoke(composer, 6)
                    composer.endNode()
                }
                return Unit
            }

            16 -> {
                val composer = first as Composer
                val changed = updateChangedFlags(65)
                h3.a_2.j(captured as ru.evtatia.sdk.guiCompose.views.notice.NoticeService, extra as ReceiveChannel<Any?>, composer, changed)
                return Unit
            }

            17 -> {
                val composer = first as Composer
                val changed = updateChangedFlags(1)
                val action = extra as Lambda<*>
                // The captured text and extra action go to ActionButton. The constructor taking
                // text, action and an Int builds this kind.
                ru.evtatia.sdk.kassa.payments.paymentAuth.AuthScreenParts.ActionButton(captured as String, action as () -> Any?, composer, changed)
                return Unit
            }

            18 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = extra as WebViewFragment
                    // CancelOnClose receives the fragment and 2. The captured value must be a
                    // Boolean and is passed as the second argument to x3.b_2.d.
                    val onClose = ru.evtatia.sdk.kassa.payments.threeDS.CancelOnClose(fragment, 2)
                    val progressState = captured as Boolean
                    x3.b_2.d(onClose, progressState, composer, 0)
                }
                return Unit
            }

            19 -> {
                val composer = first as Composer
                // Passes fixed flags 73 and has no skipping check.
                ru.evtatia.sdk.kassa.payments.model.ScreenParts.ObserveEffects(captured as ReceiveChannel<Any?>, extra as (Any?, Any?) -> Any?, composer, 73)
                return Unit
            }

            20 -> {
                val composer = first as Composer
                // The argument order here differs from the other kinds: the flags and composer
                // come before the modifier and the callback.
                ru.evtatia.sdk.kassa.payments.model.mapper.g_2.a(
                    updateChangedFlags(1),
                    composer,
                    captured as Modifier,
                    extra as (Any?) -> Any?
                )
                return Unit
            }

            21 -> {
                val composer = first as Composer
                val changed = updateChangedFlags(1)
                (captured as x.g_2).a(extra as x.a_2, composer, changed)
                return Unit
            }

            22 -> {
                val composer = first as Composer
                val changed = updateChangedFlags(385)
                val content = extra as ComposableLambda
                // Kind 22 receives content that is already built, while kind 23 builds its own
                // content and calls the same x.m_2.a.
                x.m_2.a(captured as x.a_2, content, composer, changed)
                return Unit
            }

            23 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val source = extra as PaddingValues
                    val state = captured as x.a_2
                    // Unlike kind 22, the content is built here. X.d_2.c with key 1156688164 wraps
                    // J.C_2(4, source, state), and fixed flags 384 are passed.
                    x.m_2.a(state, X.d_2.c(1156688164, composer, J.C_2(4, source, state)), composer, 384)
                }
                return Unit
            }

            24 -> {
                // Kind 24 is a pointer callback, not a composable. The change goes to the
                // VelocityTracker first, then the offset is sent on the t channel of extra.
                val coordinates = first as PointerInputChange
                val offset = (second as i0.c_2).a_5
                ru.evtatia.sdk.kassa.payments.model.B_2.c(captured as VelocityTracker, coordinates)
                val channel: SendChannel<Any?>? = (extra as y.m0_2).t
                // When t is null the offset is dropped, although the tracker has already been
                // updated.
                if (channel != null) {
                    channel.p(y.t_2(offset))
                }
                return Unit
            }

            else -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Field f of captured holds the Boolean that decides whether extra runs.
                    val value = (captured as z0.r_2).f.value as Boolean
                    val active: Boolean = value
                    // The same Boolean is passed both to U and to changed. The result of changed decides how
                    // an inactive group is dropped.
                    composer.U(value)
                    val changed = composer.changed(active)
                    composer.startReplaceableGroup(-869707859)
                    if (active) {
                        (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // When composer.k is nonzero, P.d_2.x receives the message and a
                        // NullPointerException is thrown, so nothing below runs.
                        if (composer.k != 0) {
                            P.d_2.x("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // Drop the group's content while it is inactive.
                        if (!composer.inserting) {
                            // When changed reports no change, deactivateToEndGroup(false) is called.
                            // Otherwise the slots from reader.g to reader.h are removed and a removal
                            // operation is queued.
                            if (!changed) {
                                composer.deactivateToEndGroup(false)
                            } else {
                                // The slot range from reader.g to reader.h is passed to P.d_2.r
                                // together with composer.r, and F.m() is then called on the
                                // reader.
                                val reader: P.z0_2 = composer.F
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeList = composer.L
                                changeList.d(false)
                                val operations = changeList.b
                                val removeOperation = Q.f_2.c
                                operations.e.Y(removeOperation)
                                P.d_2.r(composer.r, groupStart, groupEnd)
                                composer.F.m()
                            }
                        }
                    }
                    // Two endReplaceableGroup() calls close two groups. Removing either one unbalances every
                    // caller.
                    composer.endReplaceableGroup()
                    // Between the two group ends, when x is set and the reader's i equals y, both
                    // are reset: y to -1 and x to false.
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
