package X

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

@Suppress("ClassName")
object d_2 {
    /** composableLambda(composer, key, tracked, block): the block is a (Composer, changed) function class. */
    fun b(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
