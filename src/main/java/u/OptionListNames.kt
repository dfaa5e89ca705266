package u

import androidx.compose.animation.SizeTransform
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.State

// AnimatedContent names FlowActionHandler kinds 22 and 23 use.
/**
 * AnimatedContent's transition scope as kind 23 reads it: d holds the size measured for each
 * target state. The library's own scope keeps that map internal, so this holds the same map.
 */
@Suppress("ClassName")
class j(val d: MutableScatterMap<Any?, Any?>)

/**
 * The size modifier of AnimatedContent: b is the size transform in force. The library's own
 * modifier class is private to it, so kind 23 is handed this holder of the same state.
 */
@Suppress("ClassName")
class i(val b: State<SizeTransform?>)
