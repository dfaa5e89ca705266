package Y

import androidx.lifecycle.Observer

/** Kind 1: an observer that hands each value to a function. */
@Suppress("ClassName", "UNCHECKED_CAST")
class a_2(private val function: Function1<*, Any?>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) (function as (Any?) -> Any?).invoke(value)
    }
}
