package androidx.compose.foundation

// No members of its own: the clickable call NavigationScreenLambda makes is an extension of it
// (NavigationScreenNames).
@Suppress("ClassName")
object a_2
