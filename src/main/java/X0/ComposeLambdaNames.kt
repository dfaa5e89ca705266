package X0

/** Packed constraints as the lazy layout's measure lambda is handed them: a is the packed value. */
@Suppress("ClassName")
class a_2(val a: Long)
