package app.graphics.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

typealias DrawingScope = DrawScope
