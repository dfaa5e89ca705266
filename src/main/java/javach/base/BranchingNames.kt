package javach.base

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.node.requireLayoutCoordinates

object NodeOwners {
    // The owner is internal (DelegatableNode.requireOwner); this object stands for it.
    fun requireOwner(node: Modifier.Node): NodeOwners {
        check(node.isAttached)
        return this
    }

    // Owner.applyMatrix is not in this compose; the public transformToScreen does the same.
    fun applyMatrix(node: Modifier.Node, values: FloatArray) {
        node.requireLayoutCoordinates().transformToScreen(Matrix(values))
    }
}
