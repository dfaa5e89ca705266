package C0

// The handler links in composed text open with.
@Suppress("ClassName")
typealias o0_2 = androidx.compose.ui.platform.UriHandler
