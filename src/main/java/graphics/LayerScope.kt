package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** A graphics layer's setters under the names the layer blocks call. */
class LayerScope(private val scope: GraphicsLayerScope) {
    fun setAlpha(value: Float) { scope.alpha = value }
    fun setScaleX(value: Float) { scope.scaleX = value }
    fun setScaleY(value: Float) { scope.scaleY = value }
    fun setOrigin(value: Long) { scope.transformOrigin = PackedOrigin(value).origin }
}

/**
 * A transform origin packed in one Long: the x fraction's bits high, the y fraction's low. The
 * library's own packed value and constructor are internal, so the public fractions carry it.
 */
class PackedOrigin(val value: Long) {
    val origin: TransformOrigin get() = TransformOrigin(Float.fromBits((value shr 32).toInt()), Float.fromBits(value.toInt()))

    companion object {
        val DEFAULT: Long = TransformOrigin.Center.let {
            (it.pivotFractionX.toRawBits().toLong() shl 32) or (it.pivotFractionY.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
