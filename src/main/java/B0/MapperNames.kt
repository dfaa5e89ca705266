package B0

import androidx.compose.ui.node.TraversableNode

// What a descendant traversal does next (MappingFunction kind 2).
typealias x0_2 = TraversableNode.Companion.TraverseDescendantsAction

