package A

// Padding values as a type (O_2 also builds them).
@Suppress("ClassName")
typealias O_2 = androidx.compose.foundation.layout.PaddingValues
