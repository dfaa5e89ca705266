package app.navigation.hierarchy

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object Hierarchies {
    // The destination and then each parent graph up to the root.
    fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
