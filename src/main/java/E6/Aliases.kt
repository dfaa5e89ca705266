package E6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

typealias c_2 = CoroutineScope

@Suppress("FunctionName")
fun c_2(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

@Suppress("ClassName")
object m_2 {
    val a = Dispatchers.Main
}
