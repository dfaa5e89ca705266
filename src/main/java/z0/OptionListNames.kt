package z0

import androidx.compose.ui.layout.Placeable

// Layout names FlowActionHandler kind 22 uses.
typealias L_2 = Placeable.PlacementScope
typealias M_2 = Placeable
