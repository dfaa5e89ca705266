package X4

/** Kotlin's empty list, under the name the nav controller's back-stack step is handed it by. */
@Suppress("ClassName")
object y_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
