package C0

import androidx.compose.ui.platform.ViewConfiguration

// The view configuration a layout node is given (NavigationScreenLambda).
@Suppress("ClassName")
typealias m1_2 = ViewConfiguration
