package app.geometry

import androidx.compose.ui.unit.IntOffset

typealias PackedOffset = IntOffset
