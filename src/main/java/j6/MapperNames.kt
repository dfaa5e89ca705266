package j6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda

/** Layout helpers under the short names the mappers call. */
@Suppress("ClassName")
object a_2 {
    // Updater.set for the node's last setter, then the node's skippable updater. The node type
    // (ComposeUiNode) is internal to Compose, hence the untyped setter and updater.
    @Suppress("UNCHECKED_CAST")
    fun <V> c(composer: Composer, value: V, block: Any?, updaterComposer: Composer): SkippableUpdater<Any?> {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(V) -> Unit)
        }
        return SkippableUpdater(updaterComposer)
    }

    // The layout's modifier applied to its node, then the content's group opened. The materializer
    // is a composable lambda, which a cast to a three-argument function type would refuse (it is
    // one of every arity), so it is called as what it is.
    fun p(changed: Int, materializer: Any?, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) {
        (materializer as ComposableLambda).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    // Closes a layout: each flag says whether it ends a node (true) or a replaceable group.
    fun r(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
