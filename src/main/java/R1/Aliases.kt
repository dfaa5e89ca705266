package R1

typealias l_2 = androidx.navigation.NavBackStackEntry
typealias Q_2 = androidx.navigation.PopUpToBuilder
typealias C_2 = androidx.navigation.NavHostController
