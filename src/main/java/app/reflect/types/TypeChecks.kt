/*
 * Reports whether a reflection KotlinType is an error type, through KotlinTypeKt.
 */
package app.reflect.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object TypeChecks {
    fun isError(type: KotlinType): Boolean = kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt.isError(type)
}
