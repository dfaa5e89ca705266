package app.graphics.layer

typealias GraphicsLayerRef = androidx.compose.ui.graphics.layer.GraphicsLayer
