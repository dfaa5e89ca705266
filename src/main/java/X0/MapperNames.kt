package X0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias b_2 = Density
typealias k_2 = LayoutDirection
