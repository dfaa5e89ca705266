/*
 * Two-argument function object that ignores its kind and calls AnimatedContentKt.AnimatedNavHost
 * with the captured controller, graph and content, the first argument as Composer, and changed
 * with bit 0 set.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import kotlin.jvm.internal.Lambda

class AnimatedContentLambda(
    val destination: NavController,
    val entry: NavGraph,
    val content: (Any?) -> Any?,
    val changed: Int,
    val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            else -> AnimatedContentKt.AnimatedNavHost(destination, entry, content, p1 as Composer, changed or 1)
        }
        return Unit
    }
}
