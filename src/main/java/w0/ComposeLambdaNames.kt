package w0

@Suppress("ClassName")
typealias c_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
