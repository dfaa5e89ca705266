package R1

// The graph the animated nav host shows (AnimatedContentLambda's second argument).
typealias z_2 = androidx.navigation.NavGraph
