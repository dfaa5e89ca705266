package Z

// The holder that keeps each back stack entry's saveable state (the animated nav host's content).
typealias h_2 = androidx.compose.runtime.saveable.SaveableStateHolder
