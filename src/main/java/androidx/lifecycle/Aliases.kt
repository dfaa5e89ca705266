package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a block while the owner of the scope is at least started. */
@Suppress("ClassName", "UNUSED_PARAMETER")
class t_2(
    private val scope: LifecycleCoroutineScope,
    private val block: suspend (CoroutineScope) -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("DEPRECATION")
    override suspend fun invoke(outer: CoroutineScope) = scope.launchWhenStarted { block(this) }.join()
}
