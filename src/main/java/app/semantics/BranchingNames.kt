/*
 * Defines a plain value holder, and a semantics key under which FontSupport writes any value, null
 * included.
 */
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticValueHolder(@JvmField val value: Any?)

object FontSupport {
    /**
     * The key is named "FontSupport" and accepts values of any type.
     */
    private val valueKey = SemanticsPropertyKey<Any?>("FontSupport")

    // Writes the held value into the node's semantics.
    fun apply(receiver: SemanticsPropertyReceiver, value: Any?) {
        receiver[valueKey] = value
    }
}
