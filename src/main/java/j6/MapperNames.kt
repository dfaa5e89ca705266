package j6

/** Collection helpers of the Kotlin stdlib under the short names the mappers call. */
@Suppress("ClassName")
object a_2 {
    // A store's first round made of its one source (MappingFunction kinds 9 and 13).
    fun <T> o(element: T): List<T> = listOf(element)
}
