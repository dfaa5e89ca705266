package T1

// navigation-compose's dialog destination: its content is a composable of the entry (kind 10).
@Suppress("ClassName")
typealias h_2 = androidx.navigation.compose.DialogNavigator.Destination
