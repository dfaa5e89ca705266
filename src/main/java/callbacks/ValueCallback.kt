package callbacks

/** Logs a value, then hands it to the setter. */
class ValueCallback(private val setter: (Any?) -> Any?, private val log: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        log(value)
        return setter(value)
    }
}
