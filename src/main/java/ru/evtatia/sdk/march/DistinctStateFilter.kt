/*
 * Returns true when the referenced element is not equal to the given value.
 */
package ru.evtatia.sdk.march

import kotlin.jvm.internal.Ref

internal class DistinctStateFilter(
    private val expected: Ref.ObjectRef<Any?>,
    private val value: Any?,
) {

    suspend operator fun invoke(): Boolean {
        return expected.element != value
    }
}
