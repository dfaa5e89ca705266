package app.navigation.graph

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias NavEntry = NavBackStackEntry
typealias NavNode = NavDestination
