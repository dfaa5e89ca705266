package W4

// A function object of any arity (ScreenContentLambda keeps a composable's content as one).
@Suppress("ClassName")
typealias c_2 = kotlin.Function<*>
