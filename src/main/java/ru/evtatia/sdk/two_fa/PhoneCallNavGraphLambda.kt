/*
 * Renders the phone-call confirmation destination. On each composition it reads the session type
 * from the back-stack entry, wraps the optional analytics logger and remembers back and finish
 * wrappers. It then passes these, with a navigation handler, to PhoneCallController.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.kassa.payments.paymentOptionList.FlowActionHandler
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallController
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class PhoneCallNavGraphLambda(
    private val config: Config,
    private val interactor: PhoneCallInteractor,
    private val resourceMapper: ResourceMapper,
    private val analyticsLogger: AnalyticsLogger?,
    private val onBack: () -> Unit,
    private val composerFlags: Int,
    private val onFinish: () -> Unit,
    private val navController: NavController,
    private val flowMapper: List<*>
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ComposeCompilerApi::class)
    override fun invoke(
        scope: AnimatedContentScope,
        navArgs: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The session type is null when the entry has no arguments bundle or no sessionType value,
        // and that null is passed on to the controller.
        val sessionType = navArgs.arguments?.getParcelable<SessionType>("sessionType")
        // Without a logger no wrapper is built, so the controller receives null.
        val logger = if (analyticsLogger != null) PhoneCallAnalyticsLogger(analyticsLogger) else null
        // Each wrapper is rebuilt only on first composition or when its callback instance changes.
        // The two groups must keep this order on every composition.
        composer.startReplaceableGroup(1157296644)
        val backInvalid = composer.changed(onBack)
        var onBackHandler = composer.rememberedValue()
        if (backInvalid || onBackHandler == Composer.Empty) {
            onBackHandler = g6.j(9, onBack)
            composer.updateRememberedValue(onBackHandler)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1157296644)
        val finishInvalid = composer.changed(onFinish)
        var onFinishHandler = composer.rememberedValue()
        if (finishInvalid || onFinishHandler == Composer.Empty) {
            onFinishHandler = g6.j(10, onFinish)
            composer.updateRememberedValue(onFinishHandler)
        }
        composer.endReplaceableGroup()
        // The handler is built anew on every composition, unlike the remembered callbacks.
        val flowAction = FlowActionHandler(4, navController, flowMapper)
        // Flags example: composerFlags 0x180 shr 3 = 0x30, masked with 0x70 stays 0x30, and
        // setting 0x208 gives 0x238.
        PhoneCallController(
            config,
            interactor,
            resourceMapper,
            sessionType,
            logger,
            onBackHandler as () -> Unit,
            onFinishHandler as () -> Unit,
            flowAction,
            composer,
            ((composerFlags shr 3) and 0x70) or 0x208
        )
    }
}
