package C0

// The compose view that owns a composition (ui's AndroidComposeView, internal to Kotlin callers).
@Suppress("ClassName")
typealias C_2 = android.view.ViewGroup
