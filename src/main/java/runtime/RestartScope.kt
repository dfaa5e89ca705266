package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import app.functions.BinaryFunction

/** A restart scope whose block is set as a field; the runtime calls it with the composer and flags. */
class RestartScope(scope: ScopeUpdateScope) {
    @JvmField
    var updateBlock: BinaryFunction<Any?, Any?, Any?>? = null

    init {
        scope.updateScope { composer: Composer, changed: Int -> updateBlock?.invoke(composer, changed) }
    }
}
