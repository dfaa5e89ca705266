package z6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun m0_2(parent: Job?): CompletableJob = Job(parent)

@Suppress("ClassName")
object E_2 {
    val a = Dispatchers.Default
}

@Suppress("ClassName")
object s_2 {
    val b: CoroutineContext.Key<Job> = Job
}

@Suppress("ClassName")
object y_2 {
    // launch(scope, context, block); the mask marks which arguments were left at their defaults.
    @Suppress("UNUSED_PARAMETER")
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
