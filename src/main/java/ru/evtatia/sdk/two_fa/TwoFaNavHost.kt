@file:JvmName("TwoFaNavHostRoutes")

package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.compose.lambdas.AnimatedContentKt
import app.compose.lambdas.SecureContent
import app.compose.lambdas.NavContentLambda
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal const val ENTRY_POINT_ROUTE = "entryPoint"
internal const val CONFIRMATION_HELP_ROUTE = "confirmationHelp"

/**
 * The flow's screens: the entry point loads the context and opens the first confirmation offered;
 * a confirmation route carries the session to switch to next ("<screen>/<next>").
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun TwoFaNavHost(
    entryPointInteractor: EntryPointInteractor,
    smsConfirmInteractor: SmsConfirmInteractor,
    phoneCallInteractor: PhoneCallInteractor,
    emailConfirmInteractor: EmailConfirmInteractor,
    config: Config,
    resourceMapper: ResourceMapper,
    analyticsLogger: AnalyticsLogger?,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    composer: Composer,
    changed: Int
) = P.compose(composer) {
    val navController = rememberNavController()
    // The screens show codes: SecureContent keeps the window out of screenshots while they are shown.
    val content = composableLambda(currentComposer, -1506297181, true) { _: Any?, c: Composer, _: Int ->
        P.compose(c) {
            val next = listOf(navArgument(SESSION_TYPE) { type = SessionTypeNavType; nullable = true })
            // The flow's own slides (NavTransitionLambda): forward, a screen comes in from the right
            // and the old one leaves to the left; back, the other way round.
            NavHost(
                navController,
                ENTRY_POINT_ROUTE,
                enterTransition = NavTransitionLambda.fadeComposable as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                exitTransition = NavTransitionLambda.fadeOutTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                popEnterTransition = NavTransitionLambda.fadeInTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                popExitTransition = NavTransitionLambda.exitComposable as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            ) {
                composable(ENTRY_POINT_ROUTE) {
                    NavGraphComposableLambda(config, entryPointInteractor, resourceMapper, onBack, 0, SCREENS, navController, onFinish)
                        .invoke(this, it, currentComposer, 0)
                }
                composable(`TwoFaNavHost$navigateTo`(SessionType.SMS) + "/{$SESSION_TYPE}", next) {
                    NavGraphComposableLambda(config, smsConfirmInteractor, resourceMapper, analyticsLogger, onBack, 0, onFinish, navController)
                        .invoke(this, it, currentComposer, 0)
                }
                composable(`TwoFaNavHost$navigateTo`(SessionType.EMAIL) + "/{$SESSION_TYPE}", next) {
                    NavGraphComposableLambda(analyticsLogger, config, emailConfirmInteractor, resourceMapper, onBack, 0, onFinish, navController)
                        .invoke(this, it, currentComposer, 0)
                }
                // Switching to the next confirmation goes through FlowActionHandler kind 4; the sessions
                // it is handed start with the one switched to, the only one the route knows of.
                composable(`TwoFaNavHost$navigateTo`(SessionType.PHONE_CALL) + "/{$SESSION_TYPE}", next) {
                    val sessions = listOfNotNull(it.arguments?.getParcelable<SessionType>(SESSION_TYPE))
                    PhoneCallNavGraphLambda(config, phoneCallInteractor, resourceMapper, analyticsLogger, onBack, 0, onFinish, navController, sessions)
                        .invoke(this, it, currentComposer, 0)
                }
                // The help screen's body is NavContentLambda's: nothing shows without a session type.
                composable("$CONFIRMATION_HELP_ROUTE/{$SESSION_TYPE}", next) {
                    NavContentLambda(1, config, navController).invoke(this, it, currentComposer, 0)
                }
            }
        }
    }
    AnimatedContentKt.SecureContent(navController, content, currentComposer, 0)
}

// The confirmations the flow has a screen for; the entry point opens the first one offered.
private val SCREENS = listOf(SessionType.SMS, SessionType.EMAIL, SessionType.PHONE_CALL)

private const val SESSION_TYPE = "sessionType"

internal fun `TwoFaNavHost$navigateTo`(sessionType: SessionType): String = when (sessionType) {
    SessionType.SMS -> "smsConfirm"
    SessionType.EMAIL -> "emailConfirm"
    SessionType.PHONE_CALL -> "phoneCall"
}

/** The session to switch to from the first one offered, or null when only one is offered. */
internal fun `TwoFaNavHost$getNextAvailableSession`(sessions: List<*>): SessionType? = sessions.getOrNull(1) as SessionType?

// The screens read the argument as a Parcelable (getParcelable("sessionType")); in the route it is
// the enum's name, or "null".
private object SessionTypeNavType : NavType<SessionType?>(true) {
    override fun put(bundle: Bundle, key: String, value: SessionType?) = bundle.putParcelable(key, value)

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): SessionType? = bundle.getParcelable(key)

    override fun parseValue(value: String): SessionType? = if (value == "null") null else SessionType.valueOf(value)
}
