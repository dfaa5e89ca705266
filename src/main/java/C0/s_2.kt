package C0

import androidx.lifecycle.MutableLiveData

/** A reference to a one-argument method of a receiver: kind 15 is MutableLiveData.setValue. */
@Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
class s_2(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 15) (receiver as MutableLiveData<Any?>).value = value
        return Unit
    }
}
