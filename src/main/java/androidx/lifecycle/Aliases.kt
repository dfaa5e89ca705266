package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A LiveData of anything that the owner sets. */
@Suppress("ClassName")
class L_2 : MutableLiveData<Any?>()

@Suppress("ClassName")
object a0_2 {
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun i(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}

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
