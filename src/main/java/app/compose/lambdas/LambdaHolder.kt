package app.compose.lambdas

// Route -> pop transition lambdas of the animated host (accompanist's popEnterTransitions /
// popExitTransitions); filled by whoever registers per-route pop transitions.
object LambdaHolder {
    @JvmField val popEnterMap: MutableMap<String?, Function1<*, *>> = LinkedHashMap()
    @JvmField val popExitMap: MutableMap<String?, Function1<*, *>> = LinkedHashMap()
}
