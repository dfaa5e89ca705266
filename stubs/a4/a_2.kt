// Stand-in for Firebase's analytics connector: only its type, which the messaging mappers look up
// in the app's components. None is registered here (see stubs/Z3), so nothing is logged to it.
package a4

@Suppress("ClassName")
interface a_2
