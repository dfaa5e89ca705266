package u

import androidx.compose.animation.ExitTransition

// The exit transition (B_2 is the enter one).
@Suppress("ClassName")
typealias C_2 = ExitTransition
