package app.ui.unit

typealias DensityScope = androidx.compose.ui.unit.Density
