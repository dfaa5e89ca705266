package runtime

typealias AnimatedValue = androidx.compose.runtime.State<*>
