package t5

import java.lang.reflect.Type

/**
 * A reflection caller (a function or constructor called by reflection), as ModelMappers checks its
 * arguments. kotlin-reflect's own Caller is internal to it, so this holds what the check reads.
 */
@Suppress("ClassName")
interface e_2 {
    val parameterTypes: List<Type>
}
