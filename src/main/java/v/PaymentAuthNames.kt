package v

/** The values of an enum kept as ints (its entries are 1..count), as switch tables size themselves. */
@Suppress("ClassName")
object i {
    @JvmStatic
    fun f(count: Int): IntArray = IntArray(count) { it + 1 }
}
