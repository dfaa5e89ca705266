package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelKeyedFactory
import app.layout.ContentPaddingMeasure
import app.layout.ContentSlotLambdaFactory
import app.render.ContentSlotRenderer
import app.selection.RegionMeasure
import app.selection.SelectionFlag
import app.selection.SelectionSpec
import app.selection.SelectionState
import app.snapshot.SlotRegistry
import app.snapshot.StateLambda
import app.transition.SelectionHolder
import app.ui.actions.ScreenAction
import app.ui.lambdas.ComposableContent
import app.ui.lambdas.ComposableLambdaFactory
import app.ui.widgets.Button
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.LinkedCardModel
import ru.evtatia.sdk.kassa.payments.model.mapper.MapperUtils
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentUiMappers
import ru.evtatia.sdk.kassa.payments.model.PaymentModelKt
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.paymentAuth.OnBankItemClick
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * One lambda type serving several call sites, chosen by caseId. Each case casts the Any? fields to
 * its own types, so a mismatched construction fails with ClassCastException only when invoked.
 */
class MultiSlotLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    private val caseId: Int
    private val source: Any?
    private val density: Any?
    private val leadingItems: Any?
    private val trailingItems: Any?
    private val spacing: Any?
    private val content: Any?

    // flags is accepted but not used
    constructor(
        source: Any?,
        density: Any?,
        leadingItems: Any?,
        trailingItems: Any?,
        spacing: Any?,
        content: Any?,
        flags: Int,
        caseId: Int,
    ) : super(2) {
        this.caseId = caseId
        this.source = source
        this.density = density
        this.leadingItems = leadingItems
        this.trailingItems = trailingItems
        this.spacing = spacing
        this.content = content
    }

    constructor(
        source: Any?,
        density: Any?,
        leadingItems: Any?,
        trailingItems: Any?,
        spacing: Any?,
        content: ComposableContent,
        caseId: Int,
    ) : super(2) {
        this.caseId = caseId
        this.source = source
        this.density = density
        this.leadingItems = leadingItems
        this.trailingItems = trailingItems
        this.spacing = spacing
        this.content = content
    }

    /**
     * p1 is always the Composer. p2 holds changed flags and is read only by case 0 and the default
     * case. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                // Low bits equal to 2 mean the inputs are unchanged; with a skipping composer the
                // whole group is skipped and no padding is recomputed.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val leading = leadingItems as ArrayList<*>
                    val padding = source as WindowInsets
                    val density = this.density as SubcomposeMeasureScope
                    // The top inset applies only when there are no leading items; otherwise the
                    // top padding is 0.dp.
                    val start = if (leading.isEmpty()) {
                        with(density) { padding.getTop(density).toDp() }
                    } else {
                        0.dp
                    }
                    // Bottom padding becomes spacing, converted from pixels, only when trailing
                    // items exist and spacing is non-null. For example, 48 px at density 2.0 gives
                    // 24.dp.
                    val top = if ((trailingItems as ArrayList<*>).isNotEmpty() && spacing != null) {
                        with(density) { (spacing as Int).toDp() }
                    } else {
                        with(density) { padding.getBottom(density).toDp() }
                    }
                    val layoutDirection = density.layoutDirection
                    // The start side is the physical left in Ltr and the right in Rtl.
                    val end = when (layoutDirection) {
                        LayoutDirection.Ltr -> with(density) { padding.getLeft(density, layoutDirection).toDp() }
                        LayoutDirection.Rtl -> with(density) { padding.getRight(density, layoutDirection).toDp() }
                    }
                    val bottomDirection = density.layoutDirection
                    val bottom = when (bottomDirection) {
                        LayoutDirection.Ltr -> with(density) { padding.getRight(density, bottomDirection).toDp() }
                        LayoutDirection.Rtl -> with(density) { padding.getLeft(density, bottomDirection).toDp() }
                    }
                    content as ComposableContent
                    // PaddingValues takes (start, top, end, bottom), so end feeds start, start
                    // feeds top, bottom feeds end, and top feeds bottom.
                    content.invoke(PaddingValues(end, start, bottom, top), composer, 0)
                }
            }
            1 -> {
                val composer = p1 as Composer
                // Cases 1 to 4 ignore p2 and pass fixed changed flags.
                val changed = updateChangedFlags(73)
                val title = source as CharSequence
                val subtitle = density as CharSequence
                val onClick = leadingItems as () -> Unit
                val action = trailingItems as String
                val margin = spacing as () -> Unit
                val padding = content as String
                Button(title, subtitle, onClick, action, margin, padding, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                PaymentModelKt.SbpBankListContent(
                    source as MarchStoreFactory,
                    density as ErrorFormatter,
                    leadingItems as OnBankItemClick,
                    trailingItems as AuthType,
                    spacing as BankListState,
                    content as BankListState,
                    composer,
                    updateChangedFlags(1),
                )
            }
            3 -> {
                val composer = p1 as Composer
                MapperUtils.TokenizeContent(
                    source as ErrorFormatter,
                    density as MarchStoreFactory,
                    leadingItems as TokenizeState,
                    trailingItems as TokenizeUiState,
                    spacing as TokenizeUiCallbacks,
                    content as TokenizeUiCallbacks,
                    composer,
                    updateChangedFlags(65),
                )
            }
            4 -> {
                val composer = p1 as Composer
                PaymentUiMappers.UnbindCardScreen(
                    source as MetricsReporter,
                    density as LinkedCard,
                    leadingItems as LinkedCardModel,
                    trailingItems as ViewModelKeyedFactory,
                    spacing as ScreenAction,
                    content as UnbindUiState,
                    composer,
                    updateChangedFlags(4161),
                )
            }
            else -> {
                // Any caseId outside 0 to 4 lands here.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val factory = leadingItems as (RegionMeasure) -> SelectionSpec
                    val region = trailingItems as RegionMeasure
                    // Remembered slots are matched by call order. Reordering these reads, or
                    // making one conditional, hands each slot another slot's value.
                    var rememberedSpec = composer.rememberedValue()
                    // The spec is built once for this position and is not rebuilt if factory or
                    // region change later.
                    if (rememberedSpec === Composer.Empty) {
                        rememberedSpec = factory(region)
                        composer.updateRememberedValue(rememberedSpec)
                    }
                    val padding = rememberedSpec as SelectionSpec
                    source as SelectionHolder
                    val subject = source.current()
                    val type = subject.value()
                    val selection = density
                    // This is keyed on the equality result, so the state is recomputed only when
                    // the current value starts or stops matching selection.
                    val typeChanged = composer.changed(type == selection)
                    var rememberedState = composer.rememberedValue()
                    if (typeChanged || rememberedState === Composer.Empty) {
                        rememberedState = if (source.current().value() == selection) {
                            SelectionState.selected
                        } else {
                            // The factory is called again here, building a fresh spec just to read
                            // its selectionState.
                            factory(region).selectionState
                        }
                        composer.updateRememberedValue(rememberedState)
                    }
                    val heightMeasure = rememberedState as SelectionState
                    var rememberedFlag = composer.rememberedValue()
                    val touching = source.state
                    // The flag object is created once and then updated in place below, so
                    // modifiers holding it keep the same instance.
                    if (rememberedFlag === Composer.Empty) {
                        rememberedFlag = SelectionFlag(selection == touching.value)
                        composer.updateRememberedValue(rememberedFlag)
                    }
                    val selected = rememberedFlag as SelectionFlag
                    val transition = padding.transition
                    // changedInstance compares identity. Because the spec above is remembered
                    // once, the measure is normally built only on first composition.
                    val specChanged = composer.changedInstance(padding)
                    var rememberedMeasure = composer.rememberedValue()
                    if (specChanged || rememberedMeasure === Composer.Empty) {
                        rememberedMeasure = ContentPaddingMeasure(padding, 6)
                        composer.updateRememberedValue(rememberedMeasure)
                    }
                    val paddingMeasure = androidx.compose.ui.layout.a_2.a(
                        rememberedMeasure as Function3<*, *, *, *>
                    )
                    // This is written on every pass so the flag follows touching.value even though
                    // the object itself is never recreated.
                    selected.state.value = selection == touching.value
                    val scope = paddingMeasure.then(selected)
                    // The wrapper lambda is rebuilt only when a different selection instance
                    // arrives.
                    val selectionChanged = composer.changedInstance(selection)
                    var rememberedWrap = composer.rememberedValue()
                    if (selectionChanged || rememberedWrap === Composer.Empty) {
                        rememberedWrap = StateLambda(selection, 1)
                        composer.updateRememberedValue(rememberedWrap)
                    }
                    val wrap = rememberedWrap as Function1<*, *>
                    // changed uses equality, so an equal SelectionState keeps the remembered
                    // lambda.
                    val stateChanged = composer.changed(heightMeasure)
                    var rememberedFocus = composer.rememberedValue()
                    if (stateChanged || rememberedFocus === Composer.Empty) {
                        rememberedFocus = ContentSlotLambdaFactory(heightMeasure, 26)
                        composer.updateRememberedValue(rememberedFocus)
                    }
                    val focus = rememberedFocus as Function2<*, *, *>
                    androidx.compose.animation.a_2.a(
                        source,
                        wrap,
                        scope,
                        transition,
                        heightMeasure,
                        focus,
                        ComposableLambdaFactory.create(
                            -616195562,
                            composer,
                            ContentSlotRenderer(
                                spacing as SlotRegistry,
                                selection,
                                region,
                                content as ComposableContent,
                                2
                            )
                        ),
                        composer,
                        12582912,
                    )
                }
            }
        }
        // Every case returns Unit, including the skipped paths.
        return Unit
    }
}
