package app.selection

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

// An animated content's names as MultiSlotLambda's else kind (one child of the content) uses
// them: the scope its transition spec is built in, the spec, and a child's exit.
typealias RegionMeasure = AnimatedContentTransitionScope<Any?>

typealias SelectionSpec = ContentTransform

typealias SelectionState = ExitTransition

/**
 * Whether the child is the content's target, as the child's parent data (the animation library's
 * own ChildData is internal). state follows the transition's target on every composition.
 */
class SelectionFlag(isTarget: Boolean) : ParentDataModifier {
    val state = mutableStateOf(isTarget)

    override fun Density.modifyParentData(parentData: Any?): Any = this@SelectionFlag
}
