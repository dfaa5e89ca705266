package app.compose.lambdas

import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

// The back stack entry's id, the key AnimatedContent tells screens apart by (EntryFieldGetter).
val NavBackStackEntry.f: String get() = id

/** The content a destination gets when the navigator makes one itself: it shows nothing. */
object EmailConfirmError {
    @JvmField
    val content: X.c_2 = composableLambdaInstance(-1, false) { _: Any?, _: Any?, _: Composer, _: Int -> }
}

/** The AnimatedContent-based nav host under the name its restart lambda calls. */
object AnimatedContentKt {
    /**
     * navigation-compose's NavHost for [graph]. [transitionSpec] is a transition lambda
     * (AnimatedTransitionLambda kind 0): it turns the host's AnimatedContent scope into a
     * ContentTransform, whose enter and exit the host plays; NavHost sets the z-order itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun AnimatedNavHost(
        navController: NavHostController,
        graph: NavGraph,
        transitionSpec: (Any?) -> Any?,
        composer: Composer,
        changed: Int
    ) = P.compose(composer) {
        NavHost(
            navController,
            graph,
            enterTransition = { (transitionSpec(this) as ContentTransform).targetContentEnter },
            exitTransition = { (transitionSpec(this) as ContentTransform).initialContentExit },
            popEnterTransition = { (transitionSpec(this) as ContentTransform).targetContentEnter },
            popExitTransition = { (transitionSpec(this) as ContentTransform).initialContentExit },
        )
    }
}
