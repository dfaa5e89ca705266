package i5

/**
 * A four-argument function whose body is named e (NavContentLambda): calling it as a Function4,
 * which is how Compose calls a nav destination's content, runs e.
 */
@Suppress("ClassName")
interface p_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun e(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = e(p1, p2, p3, p4)
}
