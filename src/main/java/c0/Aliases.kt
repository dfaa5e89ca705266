package c0

typealias p_2 = androidx.compose.ui.Modifier
