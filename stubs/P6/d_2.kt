// Stand-in for Google's data transport (see stubs/E2). Google's runtime can't be reached, so
// sending keeps the last event given, transformed, and goes nowhere.
package P6

@Suppress("ClassName")
class d_2(val context: Any?, val encoding: E2.c_2, val transformer: k0.n_2, val runtime: Any?) {
    var last: Any? = null
        private set

    fun S(event: E2.a_2) {
        last = transformer.invoke(event.payload)
    }
}
