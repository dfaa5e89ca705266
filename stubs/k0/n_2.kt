// Stand-in for the payload transformer the messaging mappers hand the data transport (see
// stubs/E2); kind 5 turns a delivery-metrics payload into the bytes the transport would send: here
// its text, as no Google encoder is served.
package k0

@Suppress("ClassName")
class n_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1.toString().toByteArray()
}
