/*
 * A zero-argument lambda whose classId decides what invoke returns: 0 gives YooColors.light, 1
 * gives ColorsSecondary.instance, and any other id gives DefaultFonts.typography. The companion
 * instances use ids 0, 1 and 2.
 */
package ru.evtatia.sdk.guiCompose.theme

import kotlin.jvm.internal.Lambda

class ColorsFactory(arity: Int, val classId: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> YooColors.light
            1 -> ColorsSecondary.instance
            else -> DefaultFonts.typography
        }
    }

    companion object {
        @JvmField
        val Primary = ColorsFactory(0, 0)

        @JvmField
        val Secondary = ColorsFactory(0, 1)

        @JvmField
        val Tertiary = ColorsFactory(0, 2)
    }
}
