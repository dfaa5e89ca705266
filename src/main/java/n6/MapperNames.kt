package n6

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * kotlin-reflect's substitution by a map of type constructors (its createByConstructorsMap), under
 * the name MapperUtils builds it by; kind 1 is the only one built, without approximating captured
 * types.
 */
class F_2(private val map: Map<TypeConstructor, TypeProjection>, @JvmField val kind: Int) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? = map[key]

    override fun isEmpty(): Boolean = map.isEmpty()
}

object d_2 {
    /** KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope, its arguments in the caller's order. */
    @Suppress("UNCHECKED_CAST")
    fun s(
        memberScope: kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope,
        arguments: List<*>,
        attributes: kotlin.reflect.jvm.internal.impl.types.TypeAttributes,
        constructor: TypeConstructor,
        nullable: Boolean,
    ): kotlin.reflect.jvm.internal.impl.types.SimpleType =
        kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
            attributes, constructor, arguments as List<TypeProjection>, nullable, memberScope,
        )
}

