package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// The composer's "nothing remembered yet" marker is read as l_2.a (ComposeLambda).
@Suppress("ClassName")
object l_2

// The composition locals in scope, as a layout node is given them.
typealias h0_2 = CompositionLocalMap

/**
 * ComposerImpl's slot reader, internal to the runtime: g/h bound the current group, i is the
 * reader's parent. Removing an inactive group's slots is what the public
 * deactivateToEndGroup(true) does, so m() asks for that.
 */
@Suppress("ClassName")
class z0_2(private val composer: Composer) {
    val g: Int get() = 0
    val h: Int get() = 0
    val i: Int get() = 0

    fun m() = composer.deactivateToEndGroup(true)
}
