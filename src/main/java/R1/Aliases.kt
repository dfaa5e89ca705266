package R1

typealias l_2 = androidx.navigation.NavBackStackEntry
