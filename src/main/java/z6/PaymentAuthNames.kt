package z6

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope under the name a Java caller casts its receiver to (ActionAmountLambda), so it
 * is a class: it delegates to the scope it wraps.
 */
@Suppress("ClassName")
class v_2(scope: CoroutineScope) : CoroutineScope by scope
