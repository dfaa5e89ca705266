package a

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl

// kotlin-reflect's type helpers under the name MapperUtils calls.
object a_2 {
    // kotlin-reflect's asTypeProjection (an invariant projection); its top-level facade is not
    // visible to the compiler, so the projection is built directly.
    fun n(type: KotlinType): TypeProjection = TypeProjectionImpl(type)
}
