package C0

// No members of its own: the composition host call (ComposeLambdaNames) is an extension of it.
@Suppress("ClassName")
object A0_2
