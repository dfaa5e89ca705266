/*
 * A shared do-nothing action for empty-state views.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates

object EmptyStateNoopAction : () -> Unit {
    override fun invoke() = Unit
}
