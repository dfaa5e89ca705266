package J

import kotlinx.coroutines.CoroutineScope

/** A store's three scopes: its own (a), and two child scopes for its steps (b, c). */
@Suppress("ClassName")
class C_2(val a: CoroutineScope, val b: CoroutineScope, val c: CoroutineScope)
