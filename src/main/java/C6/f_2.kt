package C6

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector whose emit is named d. */
@Suppress("ClassName")
interface f_2 : FlowCollector<Any?> {
    suspend fun d(value: Any?)

    override suspend fun emit(value: Any?) = d(value)
}
