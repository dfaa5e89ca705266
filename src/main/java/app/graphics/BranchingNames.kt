package app.graphics

typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
typealias Matrix4 = androidx.compose.ui.graphics.Matrix
