package items

/** A group of list items; itemCount counts them. */
interface ItemGroup {
    fun items(): List<Any?>
}
