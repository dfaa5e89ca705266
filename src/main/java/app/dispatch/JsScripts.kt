/*
 * Joins string parts, in order and with no separator, into one script.
 */
package app.dispatch

object JsScripts {
    fun join(vararg parts: String): String = parts.joinToString("")
}
