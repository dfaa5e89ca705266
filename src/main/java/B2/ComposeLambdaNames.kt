package B2

// The animated composable destination (ComposeLambda kind 0 reads its content as k).
@Suppress("ClassName")
typealias a_2 = app.compose.lambdas.AnimatedDestination
