package P

import androidx.compose.runtime.Composer

// The composer's "nothing remembered yet" marker is read as l_2.a (ComposeLambda).
@Suppress("ClassName")
object l_2

/**
 * ComposerImpl's slot reader (private to the runtime): i is the reader's parent group, read on
 * the real reader. g/h bound the group whose slots go; removing an inactive group's slots is
 * what the public deactivateToEndGroup(true) does, so m() asks for that and the bounds only feed
 * the removal it replaces.
 */
@Suppress("ClassName")
class z0_2(private val composer: Composer) {
    val g: Int get() = 0
    val h: Int get() = 0
    val i: Int
        get() {
            val reader = composer.javaClass.getDeclaredField("reader").apply { isAccessible = true }.get(composer)
            return reader.javaClass.getMethod("getParent").invoke(reader) as Int
        }

    fun m() = composer.deactivateToEndGroup(true)
}
