package C0

// No members of its own: the ui.platform locals are read through extensions of it
// (NavigationScreenNames, MapperNames).
@Suppress("ClassName")
object A0_2
