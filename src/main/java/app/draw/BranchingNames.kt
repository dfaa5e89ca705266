package app.draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer

typealias DrawCallback = Function2<Canvas, GraphicsLayer?, Unit>
