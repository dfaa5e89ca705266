package app.compose.lambdas

import android.os.Bundle
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ru.evtatia.sdk.two_fa.domain.SessionType

// The back stack entry's id, the key AnimatedContent tells screens apart by (EntryFieldGetter).
val NavBackStackEntry.f: String get() = id

/** The content a destination gets when the navigator makes one itself: it shows nothing. */
object EmptyDestinationContent {
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1, false) { _: Any?, _: Any?, _: Composer, _: Int -> }
}

/** The AnimatedContent-based nav host under the name its restart lambda calls. */
object AnimatedContentKt {
    /**
     * navigation-compose's NavHost for [graph]. [transitionSpec] is a transition lambda
     * (AnimatedTransitionLambda kind 0): it turns the host's AnimatedContent scope into a
     * ContentTransform, whose enter and exit the host plays; NavHost sets the z-order itself.
     * The controller is the one rememberNavController made, a NavHostController.
     */
    @Suppress("UNUSED_PARAMETER")
    fun AnimatedNavHost(
        navController: NavController,
        graph: NavGraph,
        transitionSpec: (Any?) -> Any?,
        composer: Composer,
        changed: Int
    ) = P.compose(composer) {
        NavHost(
            navController as NavHostController,
            graph,
            enterTransition = { (transitionSpec(this) as ContentTransform).targetContentEnter },
            exitTransition = { (transitionSpec(this) as ContentTransform).initialContentExit },
            popEnterTransition = { (transitionSpec(this) as ContentTransform).targetContentEnter },
            popExitTransition = { (transitionSpec(this) as ContentTransform).initialContentExit },
        )
    }
}

// The entry's arguments, as the help route's content reads them (NavContentLambda kind 1).
fun NavBackStackEntry.a(): Bundle? = arguments

// A snapshot state's value, read the way the nav content lambdas call it.

/** The help screen under the facade name NavContentLambda calls it by. */
object ConfirmationHelpControllerKt {
    @Suppress("UNUSED_PARAMETER")
    fun ConfirmationHelpController(
        sessionType: SessionType,
        isActionVisible: Boolean,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int
    ) = P.compose(composer) {
        ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpController(sessionType, isActionVisible, onBack)
    }
}
