// Stand-in for Google's data transport factory (see stubs/E2): a the encodings it supports, b the
// transport's context, c the runtime that would send. Nothing here sends.
package H2

@Suppress("ClassName")
class r_2(@JvmField val a: Set<E2.c_2>, @JvmField val b: Any?, @JvmField val c: Any?) : E2.e_2
