package F

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

/**
 * One fork of kotlin-reflect's subtype check (AnimatedTransitionLambda kind 4 builds kind 2):
 * whether [supertype], a supertype of the checked type with the constructor of [superType],
 * has arguments that make it a subtype of [superType].
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
class K_2(
    private val state: TypeCheckerState,
    private val context: TypeSystemContext,
    private val supertype: RigidTypeMarker,
    private val superType: RigidTypeMarker,
    private val kind: Int
) : () -> Boolean {
    override fun invoke(): Boolean =
        AbstractTypeChecker.INSTANCE.isSubtypeForSameConstructor(state, context, context.asArgumentList(supertype), superType)
}
