package j6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

/** The steps of an inlined Layout, as the top bar's rows call them. */
@Suppress("ClassName")
object a_2 {
    // Updater.set for the node's last setter, then the node's skippable updater.
    fun <V> c(composer: Composer, value: V, setter: (Any?, V) -> Unit, updaterComposer: Composer): SkippableUpdater<Any?> {
        Updater<Any?>(composer).set(value, setter)
        return SkippableUpdater(updaterComposer)
    }

    // The layout's modifier applied to its node, then the content's group opened.
    fun p(changed: Int, materializer: Function3<Any?, Composer, Int, Unit>, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    // Closes a layout: each flag says whether it ends a node (true) or a replaceable group.
    fun r(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
