package B0

// ui's Owner (the compose view's node owner), internal to Kotlin callers: held as the object.
@Suppress("ClassName")
typealias o0_2 = Any

// A dialog's dismiss request.
@Suppress("ClassName")
typealias G_2 = () -> Unit
