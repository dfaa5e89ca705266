/*
 * A shared callback that ignores any Boolean passed to it.
 */
package ru.evtatia.sdk.guiCompose.views.form

object FormBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
