package app.ui.lambdas

import A.T_2
import A.W_2
import B6.q_2
import C0.A0_2
import C0.m1_2
import P.p_2
import X.c_2
import androidx.compose.runtime.Composer
import ru.evtatia.sdk.guiCompose.theme.j
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallUiState
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Same scheme as ScreenContentLambda with a fifth argument. Any caseIndex other than 0, 1 or 2
 * falls to the else branch, which casts for PhoneCallScreen.
 */
class NavigationScreenLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val changedFlags: Int,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Reorders arguments so title lands in firstArg and onNavigationClick in fifthArg, which is
     * what case 1 casts and invokes; caseIndex is fixed at 1.
     */
    constructor(
        navigationIcon: o0.b_2?,
        rowScope: W_2,
        title: c_2,
        changed: Int,
        actions: c_2,
        onNavigationClick: () -> Unit
    ) : this(title, navigationIcon, rowScope, actions, onNavigationClick, changed, 1)

    // Dispatches to the composable selected by caseIndex.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val flags = P.d_2.V(changedFlags) or 1
                (firstArg as c_2).i(
                    secondArg,
                    thirdArg,
                    fourthArg,
                    fifthArg,
                    composer,
                    flags
                )
            }
            1 -> {
                if ((changed and 0xb) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    // Top bar: optional navigation icon, title row and actions row.
                    val composerImpl = composer as p_2
                    // Closed by the p(false) after the icon block, which runs whether or not an
                    // icon is present, so this pair stays balanced on both paths.
                    composerImpl.S(-419434773)
                    val modifier = c0.m_2.a
                    val flags = changedFlags
                    val navigationIcon = secondArg as o0.b_2?
                    if (navigationIcon != null) {
                        val taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "TopBar.navigation")
                        composerImpl.S(-492369756)
                        var interactionSource = composerImpl.G()
                        // A new z.i is created only when G() returns the P.l_2.a marker, and only
                        // that new value is passed to b0.
                        if (interactionSource === P.l_2.a) {
                            interactionSource = z.i()
                            composerImpl.b0(interactionSource)
                        }
                        composerImpl.p(false)
                        // Bits 7 to 9 of changedFlags move to 0x70 and 8 is added; for
                        // changedFlags 0x380 this gives 0x78.
                        K.M_2.a(
                            navigationIcon,
                            androidx.compose.foundation.a_2.c(
                                taggedModifier,
                                interactionSource as z.i,
                                L.u_2.a(false, 0L, composerImpl, 6, 6),
                                false,
                                fifthArg as () -> Unit,
                                28
                            ),
                            0L,
                            composerImpl,
                            flags shr 3 and 0x70 or 8,
                            8
                        )
                        composerImpl.S(-943981937)
                        val dimens = composerImpl.k(j.b) as ru.evtatia.sdk.guiCompose.theme.YooDimens
                        composerImpl.p(false)
                        A.c_2.a(
                            composerImpl,
                            androidx.compose.foundation.layout.b_2.f(modifier, 0.0f, 0.0f, dimens.h, 0.0f, 11)
                        )
                    }
                    composerImpl.p(false)
                    val titleModifier = W_2.a(thirdArg as W_2, modifier)
                    val verticalAlignment = c0.b_2.k
                    // Only bits 13 to 15 of changedFlags reach the title call. The 0x180 part
                    // shifts to 6 at the call and is masked out by 0x70. For changedFlags 0xE000
                    // this gives 0x1D80 here, then 0x76.
                    val titleFlags = flags shr 3 and 0x1c00 or 0x180
                    composerImpl.S(693286680)
                    val titlePolicy = T_2.a(A.k_2.a, verticalAlignment, composerImpl, 48)
                    composerImpl.S(-1323940314)
                    // Density, layout direction and view configuration are read before V() and
                    // written into the node after it. The actions row reads them again rather than
                    // reusing these values.
                    val densityLocal = A0_2.f
                    val density = composerImpl.k(densityLocal) as X0.b_2
                    val layoutDirectionLocal = A0_2.l
                    val layoutDirection = composerImpl.k(layoutDirectionLocal) as X0.k_2
                    val viewConfigurationLocal = A0_2.q
                    val viewConfiguration = composerImpl.k(viewConfigurationLocal) as m1_2
                    val nodeFactory = B0.i.b
                    val titleMaterializer = z0.T_2.h(titleModifier)
                    composerImpl.V()
                    // O picks between l(nodeFactory) and e0(); the actions row repeats this same
                    // sequence.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.e0()
                    }
                    composerImpl.x = false
                    val setMeasurePolicy = B0.i.f
                    // Values are applied in the order measure policy, density, layout direction,
                    // then view configuration through j6.a_2.c.
                    P.d_2.R(composerImpl, setMeasurePolicy, titlePolicy)
                    val setDensity = B0.i.d
                    P.d_2.R(composerImpl, setDensity, density)
                    val setLayoutDirection = B0.i.g
                    P.d_2.R(composerImpl, setLayoutDirection, layoutDirection)
                    val setViewConfiguration = B0.i.h
                    j6.a_2.p(
                        0,
                        titleMaterializer,
                        j6.a_2.c(composerImpl, viewConfiguration, setViewConfiguration, composerImpl),
                        composerImpl,
                        2058660585
                    )
                    // Both rows pass the same W_2.a scope to their content lambdas.
                    val rowScope = W_2.a
                    (firstArg as c_2).invoke(rowScope, composerImpl, titleFlags shr 6 and 0x70 or 6)
                    j6.a_2.r(composerImpl, false, true, false, false)
                    composerImpl.S(-943981937)
                    val theme = composerImpl.k(j.b) as ru.evtatia.sdk.guiCompose.theme.YooDimens
                    composerImpl.p(false)
                    val spacing = theme.e
                    val actionsArrangement = A.h_2(spacing, A.j(2, 1))
                    // Bits 16 to 18 of changedFlags end up at 0x70 for the actions call. For
                    // changedFlags 0x70000: shr 6 gives 0x1C00, or 0x180 gives 0x1D80, and the
                    // call's shr 6, and 0x70, or 6 gives 0x76.
                    val actionsFlags = flags shr 6 and 0x1c00 or 0x180
                    composerImpl.S(693286680)
                    val actionsPolicy = T_2.a(actionsArrangement, verticalAlignment, composerImpl, 48)
                    composerImpl.S(-1323940314)
                    val actionsDensity = composerImpl.k(densityLocal) as X0.b_2
                    val actionsLayoutDirection = composerImpl.k(layoutDirectionLocal) as X0.k_2
                    val actionsViewConfiguration = composerImpl.k(viewConfigurationLocal) as m1_2
                    val actionsMaterializer = z0.T_2.h(modifier)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.e0()
                    }
                    composerImpl.x = false
                    P.d_2.R(composerImpl, setMeasurePolicy, actionsPolicy)
                    P.d_2.R(composerImpl, setDensity, actionsDensity)
                    P.d_2.R(composerImpl, setLayoutDirection, actionsLayoutDirection)
                    j6.a_2.p(
                        0,
                        actionsMaterializer,
                        j6.a_2.c(composerImpl, actionsViewConfiguration, setViewConfiguration, composerImpl),
                        composerImpl,
                        2058660585
                    )
                    (fourthArg as c_2).invoke(rowScope, composerImpl, actionsFlags shr 6 and 0x70 or 6)
                    j6.a_2.r(composerImpl, false, true, false, false)
                }
            }
            2 -> {
                // No V call here; only bit 0 is added, so 0 becomes 1.
                val flags = changedFlags or 1
                // Case 2 takes the one-argument callback fourth and the no-argument one fifth; the
                // else branch casts them the other way round.
                val j2 = fourthArg as (Any?) -> Unit
                val k = fifthArg as () -> Unit
                EntryPointControllerKt.EntryPointController(
                    firstArg as Config,
                    secondArg as EntryPointInteractor,
                    thirdArg as ResourceMapper,
                    j2,
                    k,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = changedFlags or 1
                val j2 = fourthArg as () -> Unit
                val k = fifthArg as (Any?) -> Unit
                PhoneCallScreenKt.PhoneCallScreen(
                    firstArg as PhoneCallUiState,
                    secondArg as q_2,
                    thirdArg as () -> Unit,
                    j2,
                    k,
                    composer,
                    flags
                )
            }
        }
    }
}
