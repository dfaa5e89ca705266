package X4

// Kotlin's collection helpers under the name payments.mapping calls.
object q_2 {
    /** toSet */
    fun <T> K1(items: Iterable<T>): Set<T> = items.toSet()
}
