/*
 * Builds the composable body for one destination of the two-factor navigation graph. Each instance
 * is fixed to one screen by a mode set in its private constructor, and invoke renders the matching
 * controller. The three public constructors put their arguments into the shared untyped slots
 * dependency and extraDependency, and invoke later casts those slots back, so a constructor and
 * its branch in invoke must agree on what each slot holds. On each composition a branch remembers
 * wrapped callbacks in replaceable groups, then passes them to the screen controller together with
 * a flags value derived from composerFlags.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmController
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointController
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmController
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

// mode 0: entry point screen, mode 1: SMS confirmation screen, mode 2: e-mail confirmation screen
internal class NavGraphComposableLambda private constructor(
    private val mode: Int,
    private val config: Config,
    private val dependency: Any?,
    private val resourceMapper: ResourceMapper,
    private val onBack: () -> Unit,
    private val composerFlags: Int,
    private val extraDependency: Any?,
    private val navController: NavController,
    private val onFinish: () -> Unit
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The mode 0 constructor stores the interactor in dependency and the screens list in
     * extraDependency. It also stores onDismiss in the onBack slot and onSuccess in the onFinish
     * slot.
     */
    constructor(
        config: Config,
        interactor: EntryPointInteractor,
        resourceMapper: ResourceMapper,
        onDismiss: () -> Unit,
        composerFlags: Int,
        screens: List<*>,
        navController: NavController,
        onSuccess: () -> Unit
    ) : this(0, config, interactor, resourceMapper, onDismiss, composerFlags, screens, navController, onSuccess)

    /**
     * The mode 1 constructor stores the SMS interactor in dependency and the optional analytics
     * logger in extraDependency.
     */
    constructor(
        config: Config,
        interactor: SmsConfirmInteractor,
        resourceMapper: ResourceMapper,
        analyticsLogger: AnalyticsLogger?,
        onBack: () -> Unit,
        composerFlags: Int,
        onFinish: () -> Unit,
        navController: NavController
    ) : this(1, config, interactor, resourceMapper, onBack, composerFlags, analyticsLogger, navController, onFinish)

    /**
     * The mode 2 constructor reverses the slots of mode 1: the logger goes into dependency and the
     * e-mail interactor into extraDependency. The else branch of invoke reads them in that order.
     */
    constructor(
        analyticsLogger: AnalyticsLogger?,
        config: Config,
        interactor: EmailConfirmInteractor,
        resourceMapper: ResourceMapper,
        onBack: () -> Unit,
        composerFlags: Int,
        onFinish: () -> Unit,
        navController: NavController
    ) : this(2, config, analyticsLogger, resourceMapper, onBack, composerFlags, interactor, navController, onFinish)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ComposeCompilerApi::class)
    override fun invoke(
        scope: AnimatedContentScope,
        navArgs: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Only modes 0, 1 and 2 can reach this point because the primary constructor is private,
        // so the else branch handles mode 2 only.
        when (mode) {
            0 -> {
                val flowAction = A.M_2(extraDependency as List<*>, navController, onFinish, 17)
                // The changed check and the Composer.Empty test create the wrapper only on first
                // composition or when onBack is a different instance, so later compositions reuse
                // the remembered object. Start and end calls must stay paired and in the same
                // order every time, or remembered values would be read from the wrong slots.
                composer.startReplaceableGroup(1157296644)
                val backInvalid = composer.changed(onBack)
                var onDismiss = composer.rememberedValue()
                if (backInvalid || onDismiss == Composer.Empty) {
                    onDismiss = g6.j(4, onBack)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceableGroup()
                // The flags move the low bits of composerFlags into the 0x70 field and always set
                // 0x208. For example, composerFlags 6 gives 6 shl 3 = 0x30, which survives the
                // mask, so the value is 0x238.
                EntryPointController(
                    config,
                    dependency as EntryPointInteractor,
                    resourceMapper,
                    flowAction,
                    onDismiss as () -> Unit,
                    composer,
                    ((composerFlags shl 3) and 0x70) or 0x208
                )
            }
            1 -> {
                // A null logger leaves the SMS analytics wrapper null as well, so the controller
                // receives null rather than a wrapper.
                val logger = extraDependency as AnalyticsLogger?
                val analyticsLogger = if (logger != null) SmsConfirmAnalyticsLogger(logger) else null
                composer.startReplaceableGroup(1157296644)
                val backInvalid = composer.changed(onBack)
                var onBackHandler = composer.rememberedValue()
                if (backInvalid || onBackHandler == Composer.Empty) {
                    onBackHandler = g6.j(5, onBack)
                    composer.updateRememberedValue(onBackHandler)
                }
                composer.endReplaceableGroup()
                // Back and finish each get their own group and remembered slot, so a change to one
                // callback recreates only its own wrapper.
                composer.startReplaceableGroup(1157296644)
                val finishInvalid = composer.changed(onFinish)
                var onFinishHandler = composer.rememberedValue()
                if (finishInvalid || onFinishHandler == Composer.Empty) {
                    onFinishHandler = g6.j(6, onFinish)
                    composer.updateRememberedValue(onFinishHandler)
                }
                composer.endReplaceableGroup()
                val flowMapper = R1.o_2(navController, 3)
                // Here the bits of composerFlags already sit in the 0x70 field, so no shift is
                // needed: composerFlags 0x30 yields 0x238.
                SmsConfirmController(
                    config,
                    dependency as SmsConfirmInteractor,
                    resourceMapper,
                    analyticsLogger,
                    onBackHandler as () -> Unit,
                    onFinishHandler as () -> Unit,
                    flowMapper,
                    composer,
                    (composerFlags and 0x70) or 0x208
                )
            }
            else -> {
                // In this mode dependency holds the optional logger and extraDependency holds the
                // e-mail interactor, the reverse of mode 1.
                val logger = dependency as AnalyticsLogger?
                val analyticsLogger = if (logger != null) EmailConfirmAnalyticsLogger(logger) else null
                val flowMapper = R1.o_2(navController, 4)
                composer.startReplaceableGroup(1157296644)
                val backInvalid = composer.changed(onBack)
                var onBackHandler = composer.rememberedValue()
                if (backInvalid || onBackHandler == Composer.Empty) {
                    onBackHandler = g6.j(7, onBack)
                    composer.updateRememberedValue(onBackHandler)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val finishInvalid = composer.changed(onFinish)
                var onFinishHandler = composer.rememberedValue()
                if (finishInvalid || onFinishHandler == Composer.Empty) {
                    onFinishHandler = g6.j(8, onFinish)
                    composer.updateRememberedValue(onFinishHandler)
                }
                composer.endReplaceableGroup()
                // Shifting right by 6 pulls higher bits down into the 0x70 field: composerFlags
                // 0xC00 shr 6 = 0x30, giving 0x238.
                EmailConfirmController(
                    config,
                    extraDependency as EmailConfirmInteractor,
                    resourceMapper,
                    analyticsLogger,
                    flowMapper,
                    onBackHandler as () -> Unit,
                    onFinishHandler as () -> Unit,
                    composer,
                    ((composerFlags shr 6) and 0x70) or 0x208
                )
            }
        }
    }
}
