/*
 * Navigator for AnimatedDestination screens that pushes and pops entries on its navigator state
 * and keeps in popping whether the last change was a pop, which
 * AnimatedTransitionLambda.createTransform reads to choose the z-order.
 */
package app.compose.lambdas

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigator that navigates through composable screens.
 */
@Navigator.Name("animatedComposable")
class AnimatedNavigator : Navigator<AnimatedDestination>() {
    /** True while the latest back stack change was a pop. */
    val popping = mutableStateOf(false, structuralEqualityPolicy())

    override fun createDestination() = AnimatedDestination(this, EmptyDestinationContent.content)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are pushed in list order, so the last one ends on top; popping is cleared
        // afterwards even when the list is empty.
        entries.forEach { entry ->
            state.push(entry)
        }
        popping.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        popping.value = true
    }
}
