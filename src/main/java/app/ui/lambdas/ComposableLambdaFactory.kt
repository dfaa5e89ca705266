package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda(key, tracked, block) with the composer first (X.d_2.b). */
object ComposableLambdaFactory {
    fun create(key: Int, composer: Composer, block: Any): ComposableLambda = X.d_2.b(key, composer, block)
}
