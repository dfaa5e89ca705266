/*
 * Gives a list's only element, or null if it is empty or longer.
 */
package app.collections

object CollectionSupport {
    fun <T> singleOrNull(list: List<T>): T? = list.singleOrNull()
}
