package androidx.compose.runtime

// The runtime's own updateChangedFlags is internal in Kotlin; the kit's restart lambdas import it
// by this name, so it reaches the runtime's through the Java bridge.
fun updateChangedFlags(flags: Int): Int = runtime.ComposerUtils.updateChangedFlags(flags)
