package C

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.SubcomposeMeasureScope

// The lazy layout's own holders, internal to foundation, under the names ComposeLambda uses.

/** The item content factory: a keeps each item's saveable state, b gives the item provider. */
@Suppress("ClassName")
class s_2(val a: SaveableStateHolder, val b: () -> Any?)

/** One item's cached content: a its key, c its last known index, b the content while composed. */
@Suppress("ClassName")
class r_2(val a: Any, var c: Int) {
    var b: Any? = null
}

/** The measure scope the layout's measure lambda runs in: the factory and the subcompose scope. */
@Suppress("ClassName")
class w_2(val a: s_2, val b: SubcomposeMeasureScope)

/**
 * The layout's saveable state holder: b holds the holder its items save into, set before the
 * content runs (kind 3).
 */
@Suppress("ClassName")
class L_2 {
    val b = Wrapped()

    class Wrapped {
        val holder = mutableStateOf<Any?>(null)

        fun setValue(value: Any?) {
            holder.value = value
        }
    }
}
