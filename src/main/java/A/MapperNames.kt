package A

/**
 * Only MappingFunction kind 1 calls it, just before throwing, and nothing in the tree constructs
 * that kind or says more of it: the call keeps its place and does nothing.
 */
@Suppress("ClassName")
object g_2 {
    fun o(value: Any?) = Unit
}
