/*
 * Exposes Kotlin's Unit as a static field that Java code reads.
 */
package app.lambda

object Done {
    @JvmField val INSTANCE: Unit = Unit
}

