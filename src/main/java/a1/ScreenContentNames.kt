package a1

// An AndroidView's update block: it runs on the view after each recomposition that changed it.
@Suppress("ClassName")
typealias a_2 = (Any?) -> Unit
