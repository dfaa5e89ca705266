package x

// A context menu item's label, as the merged screen lambdas cast it (ScreenContentLambda kinds 10
// and 11).
@Suppress("ClassName")
typealias f_2 = String

@Suppress("ClassName")
typealias l_2 = String
