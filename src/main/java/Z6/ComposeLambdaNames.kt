package Z6

// No members of its own: the kit's scaffold call (UiContentNames) is an extension of it.
@Suppress("ClassName")
object d_2
