package i0

/** An offset as a drag hands it over: a_5 is the packed x and y (geometry's Offset). */
@Suppress("ClassName")
class c_2(val a_5: Long)
