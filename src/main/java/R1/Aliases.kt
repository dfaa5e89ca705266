package R1

typealias l_2 = androidx.navigation.NavBackStackEntry
typealias Q_2 = androidx.navigation.PopUpToBuilder
// NavController: its static navigate$default is called as C_2.j.
typealias C_2 = androidx.navigation.NavController
