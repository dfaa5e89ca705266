package app.selection

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * Whether the child is the content's target, as the child's parent data (the animation library's
 * own ChildData is internal). state follows the transition's target on every composition.
 */
class SelectionFlag(isTarget: Boolean) : ParentDataModifier {
    val state = mutableStateOf(isTarget)

    override fun Density.modifyParentData(parentData: Any?): Any = this@SelectionFlag
}
