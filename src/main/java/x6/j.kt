package x6

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The iterator a sequence builder's block yields into (ModelMappers.sequenceIterator). The
 * stdlib's own is internal to it, so this holds the same: d is the block's next step, run when a
 * value is asked for; the block's end ends the iteration.
 */
@Suppress("ClassName")
class j : Iterator<Any?>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: Any? = null

    @JvmField
    var d: Continuation<Unit>? = null

    /** Hands the value to the reader and waits until the next one is asked for. */
    suspend fun yield(value: Any?) {
        nextValue = value
        state = READY
        return suspendCoroutineUninterceptedOrReturn { step ->
            d = step
            COROUTINE_SUSPENDED
        }
    }

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                READY -> return true
                DONE -> return false
                FAILED -> throw IllegalStateException("The sequence's block failed")
            }
            // The block runs until it yields (READY) or ends (DONE); a throw leaves FAILED.
            state = FAILED
            val step = d!!
            d = null
            step.resume(Unit)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        state = NOT_READY
        val value = nextValue
        nextValue = null
        return value
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = DONE
    }

    override val context get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val READY = 1
        const val DONE = 2
        const val FAILED = 3
    }
}
