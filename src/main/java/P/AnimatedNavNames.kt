package P

// A snapshot state holding a value of any type (the animated nav host's visible back stack).
typealias X_2 = androidx.compose.runtime.MutableState<Any?>
