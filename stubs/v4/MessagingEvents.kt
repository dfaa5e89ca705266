// Stand-in for Firebase Messaging's delivery-metrics event (ModelMappers.logMessageDelivery): the
// event only holds what it is given; nothing sends it (see stubs/E2).
package v4

@Suppress("ClassName")
enum class b_2 { DISPLAY_NOTIFICATION, DATA_MESSAGE }

@Suppress("ClassName")
data class d_2(
    val projectNumber: Long,
    val messageId: String,
    val instanceId: String?,
    val messageType: b_2,
    val packageName: String,
    val collapseKey: String,
    val priority: Int,
    val ttl: Int,
    val topic: String,
    val analyticsLabel: String,
    val composerLabel: String,
)

/** The event as the transport's payload. */
@Suppress("ClassName")
data class e_2(val event: d_2)
