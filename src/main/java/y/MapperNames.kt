package y

import androidx.compose.foundation.gestures.Orientation

typealias S_2 = Orientation
