package X0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// The density and layout direction a layout node is given (NavigationScreenLambda).
@Suppress("ClassName")
typealias b_2 = Density
@Suppress("ClassName")
typealias k_2 = LayoutDirection
