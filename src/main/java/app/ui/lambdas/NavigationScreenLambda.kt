/*
 * Wraps calls to several composables as a Function2<Composer, Int, Unit> so they can be run later
 * with a composer and a changed mask. Five untyped arguments and changedFlags are stored at
 * construction. Invoke picks a branch by caseIndex and casts each argument back to the type that
 * branch needs. Branch 1 builds a top bar inline: an optional navigation icon, then a title row
 * and an actions row, each in its own layout node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.lambdas

import A.T_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.theme.j
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallUiState
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Arguments carry no types, so each branch relies on the caller passing them in the right order; a
 * mismatch throws ClassCastException only when invoke runs.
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
     * Moves title into firstArg, ahead of the icon, row scope, actions and click callback, to
     * match the casts in branch 1, and sets caseIndex to 1.
     */
    constructor(
        navigationIcon: Painter?,
        rowScope: RowScope,
        title: ComposableLambda,
        changed: Int,
        actions: ComposableLambda,
        onNavigationClick: () -> Unit
    ) : this(title, navigationIcon, rowScope, actions, onNavigationClick, changed, 1)

    // Dispatches to the composable selected by caseIndex.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only branch 1 reads the changed argument; the other branches use the stored
        // changedFlags. Any caseIndex other than 0, 1 or 2, negatives included, reaches
        // PhoneCallScreen.
        when (caseIndex) {
            0 -> {
                // Bit 0 is set after updateChangedFlags has processed the stored mask.
                val flags = updateChangedFlags(changedFlags) or 1
                (firstArg as ComposableLambda).invoke(
                    secondArg,
                    thirdArg,
                    fourthArg,
                    fifthArg,
                    composer,
                    flags
                )
            }
            1 -> {
                // Changed values 2 and 6 both mask to 2 and let a skipping composer jump to the
                // group end; 3 masks to 3 and always runs the body.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Top bar: optional navigation icon, title row and actions row.
                    // Closed by the endReplaceableGroup() after the icon block, which runs whether or not an
                    // icon is present, so this pair stays balanced on both paths.
                    composer.startReplaceableGroup(-419434773)
                    val modifier = Modifier
                    val flags = changedFlags
                    // A null icon skips the remembered interaction source, the icon and the dimens
                    // read, so the title row comes first.
                    val navigationIcon = secondArg as Painter?
                    if (navigationIcon != null) {
                        val taggedModifier = modifier.testTag("TopBar.navigation")
                        // The remembered read sits in its own group, so the same interaction
                        // source comes back on each recomposition while an icon is shown.
                        composer.startReplaceableGroup(-492369756)
                        var interactionSource = composer.rememberedValue()
                        // A new MutableInteractionSource is created only when rememberedValue()
                        // returns the P.l_2.a marker, and only that new value is remembered.
                        if (interactionSource === P.l_2.a) {
                            interactionSource = MutableInteractionSource()
                            composer.updateRememberedValue(interactionSource)
                        }
                        composer.endReplaceableGroup()
                        // fifthArg, the click callback from the secondary constructor, goes to
                        // androidx.compose.foundation.a_2.c with the remembered interaction
                        // source. The icon's flags move bits 7 to 9 of changedFlags down to bits 4
                        // to 6 and add 8: 0x380 gives 0x78, and 0 gives 8.
                        K.M_2.a(
                            navigationIcon,
                            androidx.compose.foundation.a_2.c(
                                taggedModifier,
                                interactionSource as MutableInteractionSource,
                                L.u_2.a(false, 0L, composer, 6, 6),
                                false,
                                fifthArg as () -> Unit,
                                28
                            ),
                            0L,
                            composer,
                            flags shr 3 and 0x70 or 8,
                            8
                        )
                        composer.startReplaceableGroup(-943981937)
                        val dimens = composer.consume(j.b) as ru.evtatia.sdk.guiCompose.theme.YooDimens
                        composer.endReplaceableGroup()
                        A.c_2.a(
                            composer,
                            androidx.compose.foundation.layout.b_2.f(modifier, 0.0f, 0.0f, dimens.h, 0.0f, 11)
                        )
                    }
                    composer.endReplaceableGroup()
                    // Only the title row gets the modifier derived from the RowScope in thirdArg;
                    // the actions row uses the plain Modifier.
                    val titleModifier = W_2.a(thirdArg as RowScope, modifier)
                    val verticalAlignment = Alignment.CenterVertically
                    // Bits 13 to 15 of changedFlags shift to bits 10 to 12 here, then to bits 4 to
                    // 6 for the title lambda: flags 0xE000 gives titleFlags 0x1D80 and the title
                    // receives 0x76, while flags 0 gives 6.
                    val titleFlags = flags shr 3 and 0x1c00 or 0x180
                    composer.startReplaceableGroup(693286680)
                    val titlePolicy = T_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val densityLocal = LocalDensity
                    val density = composer.consume(densityLocal) as Density
                    val layoutDirectionLocal = LocalLayoutDirection
                    val layoutDirection = composer.consume(layoutDirectionLocal) as LayoutDirection
                    val viewConfigurationLocal = LocalViewConfiguration
                    val viewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfiguration
                    val nodeFactory = B0.i.b
                    val titleMaterializer = z0.T_2.h(titleModifier)
                    // The first composition creates a node from nodeFactory and recompositions
                    // reuse the existing node; the setters below run on both paths.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    composer.x = false
                    val setMeasurePolicy = B0.i.f
                    P.d_2.R(composer, setMeasurePolicy, titlePolicy)
                    val setDensity = B0.i.d
                    P.d_2.R(composer, setDensity, density)
                    val setLayoutDirection = B0.i.g
                    P.d_2.R(composer, setLayoutDirection, layoutDirection)
                    val setViewConfiguration = B0.i.h
                    j6.a_2.p(
                        0,
                        titleMaterializer,
                        j6.a_2.c(composer, viewConfiguration, setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    val rowScope = W_2.a
                    (firstArg as ComposableLambda).invoke(rowScope, composer, titleFlags shr 6 and 0x70 or 6)
                    j6.a_2.r(composer, false, true, false, false)
                    composer.startReplaceableGroup(-943981937)
                    // Dimens is consumed again because the earlier read sits inside the icon block
                    // and is skipped when the icon is null; its spacing here feeds the actions
                    // arrangement.
                    val theme = composer.consume(j.b) as ru.evtatia.sdk.guiCompose.theme.YooDimens
                    composer.endReplaceableGroup()
                    val spacing = theme.spacing
                    val actionsArrangement = A.h_2(spacing, A.j(2, 1))
                    // Bits 16 to 18 of changedFlags reach the actions lambda as bits 4 to 6: flags
                    // 0x70000 gives actionsFlags 0x1D80, and the actions receive 0x76.
                    val actionsFlags = flags shr 6 and 0x1c00 or 0x180
                    composer.startReplaceableGroup(693286680)
                    val actionsPolicy = T_2.a(actionsArrangement, verticalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val actionsDensity = composer.consume(densityLocal) as Density
                    val actionsLayoutDirection = composer.consume(layoutDirectionLocal) as LayoutDirection
                    val actionsViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfiguration
                    val actionsMaterializer = z0.T_2.h(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    composer.x = false
                    P.d_2.R(composer, setMeasurePolicy, actionsPolicy)
                    P.d_2.R(composer, setDensity, actionsDensity)
                    P.d_2.R(composer, setLayoutDirection, actionsLayoutDirection)
                    j6.a_2.p(
                        0,
                        actionsMaterializer,
                        j6.a_2.c(composer, actionsViewConfiguration, setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    (fourthArg as ComposableLambda).invoke(rowScope, composer, actionsFlags shr 6 and 0x70 or 6)
                    j6.a_2.r(composer, false, true, false, false)
                }
            }
            2 -> {
                // Unlike branch 0, the stored mask is not passed through updateChangedFlags.
                // fourthArg is the one-argument callback and fifthArg the no-argument one; the
                // fallback branch expects them the other way round.
                val flags = changedFlags or 1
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
                // Here fourthArg is the no-argument callback and fifthArg is the one that takes an
                // argument.
                val flags = changedFlags or 1
                val j2 = fourthArg as () -> Unit
                val k = fifthArg as (Any?) -> Unit
                PhoneCallScreenKt.PhoneCallScreen(
                    firstArg as PhoneCallUiState,
                    secondArg as ReceiveChannel<Any?>,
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
