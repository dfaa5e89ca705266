package holder

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** What a saved value's effect leaves behind: leaving composition takes its entry out of the registry. */
class RegistryHandle(
    @Suppress("unused") private val registry: SaveableStateRegistry,
    @Suppress("unused") private val key: Any?,
    private val entry: SaveableStateRegistry.Entry
) : DisposableEffectResult {
    override fun dispose() = entry.unregister()
}
