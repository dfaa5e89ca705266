package app.compose.lambdas

import androidx.compose.runtime.Composer
import C0.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewFragment

/** Two-argument lambdas merged into one class; [kind] selects the body. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * The leading Int is ignored; the remaining three arguments are passed to the primary
     * constructor unchanged.
     */
    constructor(unused: Int, kind: Int, captured: Any?, extra: Any?) : this(kind, captured, extra)

    /**
     * The arguments are swapped so that kind 10 reads the entry from captured and the destination
     * from extra.
     */
    constructor(destination: T1.h_2, entry: R1.l_2) : this(10, entry, destination)

    /**
     * Kind 17 reads the text from captured and the action from extra.
     */
    constructor(text: String, action: () -> Any?, unused: Int) : this(17, text, action as Lambda<*>)

    /**
     * Kind 23 casts captured to x.a_2 and extra to A.e0_2, so this order must be kept.
     */
    constructor(state: x.a_2, source: A.e0_2) : this(23, state, source)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // With mask 0xb (0b1011), the test passes only when bit 1 is set and bits 0 and 3
                // are clear. For example, 2 passes but 10 gives 10 and 0xb = 10, so it fails.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val entry = captured as R1.l_2
                    val destination = entry.b as B2.a_2
                    destination.k.e(extra as u.o_2, entry, composer, 72)
                }
                return Unit
            }

            1 -> {
                val composer = first as Composer
                // With mask 3, flags 6 give 6 and 3 = 2, so L() may run instead of the body. Flags
                // 7 give 3 and always run the body.
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val itemProvider = captured as C.s_2
                    val items = itemProvider.b.invoke() as B.i
                    val itemKey = extra as C.r_2
                    var index = itemKey.c
                    val count = items.c()
                    val key = itemKey.a
                    // Look the key up again when the remembered index no longer points at it.
                    if (index >= count || items.d(index) != key) {
                        // A result of -1 leaves the cached index untouched, so the next call
                        // searches again.
                        index = items.d.b(key)
                        if (index != -1) {
                            itemKey.c = index
                        }
                    }
                    val composerImpl = composer as P.p_2
                    // Both branches pair R with p(false) under different int keys, so the two
                    // paths never share a key.
                    if (index != -1) {
                        composerImpl.R(-660479623)
                        ru.evtatia.sdk.kassa.payments.api.b_2.i(items, itemProvider.a, index, key, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.R(-660272047)
                        composerImpl.p(false)
                    }
                    // B.z_2 is rebuilt only when h reports a change to itemKey, or when G()
                    // returns the sentinel P.l_2.a. Otherwise the stored value is reused.
                    val changed = composerImpl.h(itemKey)
                    var remembered = composerImpl.G()
                    if (changed || remembered === P.l_2.a) {
                        remembered = B.z_2(itemKey, 6)
                        composerImpl.b0(remembered)
                    }
                    P.d_2.c(key, remembered as (Any?) -> Any?, composerImpl)
                }
                return Unit
            }

            2 -> {
                val scope = first as z0.X_2
                val constraints = (second as X0.a_2).a
                val state = captured as C.s_2
                val measureScope = C.w_2(state, scope)
                // The raw constraints are wrapped in a new X0.a_2 before the measure lambda is
                // called. That lambda's result must be a z0.E_2, or the cast throws.
                val boxedConstraints = X0.a_2(constraints)
                return (extra as (Any?, Any?) -> Any?).invoke(measureScope, boxedConstraints) as z0.E_2
            }

            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val holder = ru.evtatia.sdk.kassa.payments.api.b_2.F(composer)
                    val layoutState = captured as C.L_2
                    // The holder must be stored before extra runs so that the content sees it
                    // through layoutState.
                    layoutState.b.setValue(holder)
                    (extra as X.c_2).invoke(layoutState, composer, 0)
                }
                return Unit
            }

            4 -> {
                val composer = first as Composer
                val changed = P.d_2.V(1)
                AndroidCompositionLocals_androidKt.a(captured as C0.C_2, extra as X.c_2, composer, changed)
                return Unit
            }

            5 -> {
                val composer = first as Composer
                val changed = P.d_2.V(49)
                val content = extra as X.c_2
                t0.c_2.d(captured as c0.p_2, content, composer, changed)
                return Unit
            }

            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val value: K.v0_2 = (extra as K.k0_2).a
                    (captured as X.c_2).invoke(value, composer, 0)
                }
                return Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    P.d_2.a(K.i0_2.a.a(captured as F.S0_2), extra as X.c_2, composer, 8)
                }
                return Unit
            }

            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    // A null extra throws here before captured is invoked.
                    val state = (extra as K.t0_2?)!!
                    (captured as (Any?, Any?, Any?) -> Any?).invoke(state, composer, 0)
                }
                return Unit
            }

            9 -> {
                val composer = first as Composer
                val changed = P.d_2.V(49)
                val content = extra as X.c_2
                K.M0_2.a(captured as K0.H_2, content, composer, changed)
                return Unit
            }

            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val content = (extra as T1.h_2).l
                    content.invoke(captured as R1.l_2, composer, 8)
                }
                return Unit
            }

            11 -> {
                val composer = first as Composer
                k5.a_2.e(captured as a0.r_2, extra as Collection<*>, composer, 65)
                return Unit
            }

            12 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val content = extra as X.c_2
                    p5.H_2.g(captured as Z.h_2, content, composer, 56)
                }
                return Unit
            }

            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    // An empty array is passed, so no format arguments reach c.
                    val noArgs = arrayOfNulls<Any>(0)
                    W0.a_2.c(captured as String, extra as String, composer, noArgs)
                }
                return Unit
            }

            14 -> {
                val left = first as y5.j
                val right = second as y5.j
                // This returns a Boolean rather than Unit. It is true only when both arguments
                // equal their captured counterparts.
                return left == (captured as y5.b_2) && right == (extra as y5.b_2)
            }

            15 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val baseModifier = I0.k_2.a(c0.m_2.a, false, b1.b_2.i)
                    val composerImpl = composer as P.p_2
                    val popupLayout = captured as b1.t_2
                    val changed = composerImpl.h(popupLayout)
                    var remembered = composerImpl.G()
                    if (changed || remembered === P.l_2.a) {
                        remembered = b1.h_2(popupLayout, 1)
                        composerImpl.b0(remembered)
                    }
                    // Stay invisible until the popup position can be calculated.
                    val modifier = Z6.d_2.l(
                        androidx.compose.ui.layout.a_2.d(baseModifier, remembered as (Any?) -> Any?),
                        if (popupLayout.canCalculatePosition) 1.0F else 0.0F
                    )
                    val contentState = extra as P.X_2
                    val content = X.d_2.c(606497925, composerImpl, b1.c_2(contentState, 2))
                    val measurePolicy = b1.e_2.c
                    val compoundKey = composerImpl.P_3
                    val localMap: P.h0_2 = composerImpl.m()
                    val materializedModifier = c0.a_2.c(composerImpl, modifier)
                    val nodeFactory = B0.i.b
                    composerImpl.V()
                    // When O is set, a node is created from nodeFactory. Otherwise e0() is called
                    // instead.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.e0()
                    }
                    // This sequence must be kept: measure policy, locals, key hash and modifier
                    // are written first, then content runs, then p(true) closes.
                    P.d_2.R(composerImpl, B0.i.f, measurePolicy)
                    P.d_2.R(composerImpl, B0.i.e, localMap)
                    val setCompositeKeyHash = B0.i.i
                    // The key hash is written only when O is set or the stored value differs from
                    // compoundKey.
                    if (composerImpl.O || composerImpl.G() != compoundKey) {
                        ru.evtatia.sdk.kassa.payments.model.E_2.j(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    P.d_2.R(composerImpl, B0.i.c, materializedModifier)
                    content.invoke(composerImpl, 6)
                    composerImpl.p(true)
                }
                return Unit
            }

            16 -> {
                val composer = first as Composer
                val changed = P.d_2.V(65)
                h3.a_2.j(captured as ru.evtatia.sdk.guiCompose.views.notice.NoticeService, extra as B6.g_2, composer, changed)
                return Unit
            }

            17 -> {
                val composer = first as Composer
                val changed = P.d_2.V(1)
                val action = extra as Lambda<*>
                ru.evtatia.sdk.kassa.payments.paymentAuth.AuthScreenParts.ActionButton(captured as String, action as () -> Any?, composer, changed)
                return Unit
            }

            18 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val fragment = extra as WebViewFragment
                    val onClose = ru.evtatia.sdk.kassa.payments.threeDS.CancelOnClose(fragment, 2)
                    // captured must be a Boolean; any other type fails the cast.
                    val progressState = captured as Boolean
                    x3.b_2.d(onClose, progressState, composer, 0)
                }
                return Unit
            }

            19 -> {
                val composer = first as Composer
                ru.evtatia.sdk.kassa.payments.model.ScreenParts.ObserveEffects(captured as B6.q_2, extra as (Any?, Any?) -> Any?, composer, 73)
                return Unit
            }

            20 -> {
                val composer = first as Composer
                ru.evtatia.sdk.kassa.payments.model.mapper.g_2.a(
                    P.d_2.V(1),
                    composer,
                    captured as c0.p_2,
                    extra as (Any?) -> Any?
                )
                return Unit
            }

            21 -> {
                val composer = first as Composer
                val changed = P.d_2.V(1)
                (captured as x.g_2).a(extra as x.a_2, composer, changed)
                return Unit
            }

            22 -> {
                val composer = first as Composer
                val changed = P.d_2.V(385)
                val content = extra as X.c_2
                x.m_2.a(captured as x.a_2, content, composer, changed)
                return Unit
            }

            23 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val source = extra as A.e0_2
                    val state = captured as x.a_2
                    x.m_2.a(state, X.d_2.c(1156688164, composer, J.C_2(4, source, state)), composer, 384)
                }
                return Unit
            }

            24 -> {
                val coordinates = first as v0.q_2
                val offset = (second as i0.c_2).a_5
                ru.evtatia.sdk.kassa.payments.model.B_2.c(captured as w0.c_2, coordinates)
                val channel: B6.r_2? = (extra as y.m0_2).t
                // With no channel the offset is dropped, but B_2.c has already been called with
                // the coordinates.
                if (channel != null) {
                    channel.p(y.t_2(offset))
                }
                return Unit
            }

            else -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as P.p_2).x()) {
                    composer.L()
                } else {
                    val value = (captured as z0.r_2).f.getValue() as Boolean
                    val active: Boolean = value
                    val composerImpl = composer as P.p_2
                    // The same Boolean is passed both to U and to g. The result of g decides how
                    // an inactive group is dropped.
                    composerImpl.U(value)
                    val changed = composerImpl.g(active)
                    composerImpl.R(-869707859)
                    if (active) {
                        (extra as (Any?, Any?) -> Any?).invoke(composerImpl, 0)
                    } else {
                        // When k is non-zero, x reports the message and a NullPointerException is
                        // thrown.
                        if (composerImpl.k != 0) {
                            P.d_2.x("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // Drop the group's content while it is inactive.
                        if (!composerImpl.O) {
                            // When g reports no change, K() is called. Otherwise the slots from
                            // reader.g to reader.h are removed and a removal operation is queued.
                            if (!changed) {
                                composerImpl.K()
                            } else {
                                val reader: P.z0_2 = composerImpl.F
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeList = composerImpl.L
                                changeList.d(false)
                                val operations = changeList.b
                                val removeOperation = Q.f_2.c
                                operations.e.Y(removeOperation)
                                P.d_2.r(composerImpl.r, groupStart, groupEnd)
                                composerImpl.F.m()
                            }
                        }
                    }
                    // Two p(false) calls close two groups. Removing either one unbalances every
                    // caller.
                    composerImpl.p(false)
                    // The x/y pair is cleared only when F.i has reached y.
                    if (composerImpl.x && composerImpl.F.i == composerImpl.y) {
                        composerImpl.y = -1
                        composerImpl.x = false
                    }
                    composerImpl.p(false)
                }
                return Unit
            }
        }
    }
}
