package w

import androidx.compose.foundation.ScrollState

/** The scroll state of the SMS code screen, hoisted so the top bar can follow it. */
@Suppress("ClassName")
typealias u0_2 = ScrollState
