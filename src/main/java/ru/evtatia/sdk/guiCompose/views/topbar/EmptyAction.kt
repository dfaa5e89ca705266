/*
 * A single shared no-argument callback that does nothing, usable wherever a click handler is
 * required.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import kotlin.jvm.internal.Lambda

internal object EmptyAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
