package W4

// Unit, as the decompiled callers reach it: v_2.a is the instance.
@Suppress("ClassName")
object v_2 {
    val a = Unit
}
