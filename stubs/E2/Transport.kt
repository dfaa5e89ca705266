// Stand-in for Google's data transport names the messaging mappers use to export delivery metrics
// (ModelMappers.logMessageDelivery). Google's transport can't be reached here and the messaging
// stand-in offers no factory, so these only carry what they are given; nothing is sent.
package E2

/** A transport factory. */
interface e_2

/** The product a metrics event belongs to. */
@Suppress("ClassName")
data class b_2(val productId: Int)

/** An encoding by name, e.g. "proto". */
@Suppress("ClassName")
data class c_2(val name: String)

/** An event: its payload and product. */
@Suppress("ClassName")
data class a_2(val payload: Any?, val product: b_2)
