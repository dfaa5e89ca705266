package app.navigation.dispatch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

typealias PhoneCallInitAction = androidx.compose.foundation.lazy.LazyListState

// LazyListMeasureResult is internal; it implements this public interface.
typealias ScrollLayoutResult = androidx.compose.foundation.lazy.LazyListLayoutInfo

// LazyListState's scroll internals are private/internal: the real fields and methods, by reflection.
fun LazyListState.canScrollBack(): Boolean = canScrollBackward
fun LazyListState.canScrollForward(): Boolean = canScrollForward

var LazyListState.pendingScroll: Float
    get() = field(this, "scrollToBeConsumed") as Float
    set(value) = setField(this, "scrollToBeConsumed", value)

@Suppress("UNCHECKED_CAST")
val LazyListState.anchor: MutableState<Any?> get() = field(this, "layoutInfoState") as MutableState<Any?>
val LazyListState.candidate: ScrollLayoutResult? get() = field(this, "postLookaheadLayoutInfo") as ScrollLayoutResult?
val LazyListState.forward: Boolean get() = field(this, "hasLookaheadPassOccurred") as Boolean
@Suppress("UNCHECKED_CAST")
val LazyListState.offset: MutableState<Unit> get() = field(this, "placementScopeInvalidator") as MutableState<Unit>
val LazyListState.job: Remeasurement? get() = field(this, "remeasurement") as Remeasurement?
fun LazyListState.currentState(): ScrollLayoutResult = layoutInfo

fun LazyListState.applyAnchor(result: ScrollLayoutResult, lookahead: Boolean, visibleItemsStayedTheSame: Boolean) {
    LazyListState::class.java.getDeclaredMethod(
        "applyMeasureResult\$foundation_release", result.javaClass, Boolean::class.java, Boolean::class.java,
    ).apply { isAccessible = true }.invoke(this, result, lookahead, visibleItemsStayedTheSame)
}

fun LazyListState.consume(delta: Float, result: ScrollLayoutResult) {
    LazyListState::class.java.getDeclaredMethod(
        "notifyPrefetchOnScroll", Float::class.java, androidx.compose.foundation.lazy.LazyListLayoutInfo::class.java,
    ).apply { isAccessible = true }.invoke(this, delta, result)
}

fun ScrollLayoutResult.canMove(delta: Int, updateAnimations: Boolean): Boolean =
    javaClass.getMethod("tryToApplyScrollWithoutRemeasure", Int::class.java, Boolean::class.java)
        .invoke(this, delta, updateAnimations) as Boolean

// Private library fields read by the merged bodies: no public API exposes them.
private fun field(owner: Any, name: String): Any? {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}

private fun setField(owner: Any, name: String, value: Any?) {
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
}

fun Remeasurement.release() = forceRemeasure()

fun Modifier.Node.isAttached(): Boolean = isAttached

fun MutableFloatState.value(): Float = floatValue
fun MutableFloatState.value(value: Float) {
    floatValue = value
}

fun <T> SemanticsPropertyReceiver.put(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

val MutableVector<*>.items: Array<Any?> get() = Array(size) { this[it] }

fun KotlinType.constructor(): TypeConstructor = constructor
fun TypeConstructor.declarationDescriptor(): ClassifierDescriptor? = declarationDescriptor
fun TypeParameterDescriptor.typeName(): DeclarationDescriptor = containingDeclaration

val ModuleDescriptorImpl.settings: Any? get() = field(this, "packageViewDescriptorFactory")
val ModuleDescriptorImpl.storageManager: kotlin.reflect.jvm.internal.impl.storage.StorageManager
    get() = field(this, "storageManager") as kotlin.reflect.jvm.internal.impl.storage.StorageManager

val NullabilityAnnotationStatesImpl<*>.value: Any? get() = field(this, "states")

val LazyJavaAnnotations.resolverContext: LazyJavaResolverContext get() = field(this, "c") as LazyJavaResolverContext
val LazyJavaAnnotations.options: Boolean get() = field(this, "areAnnotationsFreshlySupported") as Boolean

val LazyJavaTypeParameterResolver.indices: Any? get() = field(this, "typeParameters")
val LazyJavaTypeParameterResolver.parentContext: Any? get() = field(this, "c")
val LazyJavaTypeParameterResolver.owner: Any? get() = field(this, "containingDeclaration")
val LazyJavaTypeParameterResolver.offset: Int get() = field(this, "typeParametersIndexOffset") as Int
val LazyJavaResolverContext.qualifiers: Any? get() = field(this, "delegateForDefaultTypeQualifiers")

val ClassDeclaredMemberIndex.predicate: Any? get() = field(this, "memberFilter")
fun JavaMethod.member(): Any? = (this as ReflectJavaMember).member
fun JavaMethod.name(): Name = name
fun JavaMethod.parameters(): List<*> = valueParameters
val ReflectJavaClass.type: Class<*> get() = element
fun ReflectJavaClass.fqName() = fqName

val LazyJavaClassDescriptor.context: LazyJavaResolverContext get() = field(this, "c") as LazyJavaResolverContext
val LazyJavaClassDescriptor.outer: Any? get() = field(this, "additionalSupertypeClassDescriptor")
val LazyJavaClassDescriptor.runtimeClass: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
    get() = field(this, "jClass") as kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
val LazyJavaClassDescriptor.parentScope: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope?
    get() = field(this, "unsubstitutedMemberScope") as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope?

// ExitSpec.NONE: no exit animation.
val androidx.compose.animation.ExitTransition.Companion.NONE: androidx.compose.animation.ExitTransition
    get() = androidx.compose.animation.ExitTransition.None

val androidx.navigation.NavDestination.Companion.companionMarker: androidx.navigation.NavDestination.Companion
    get() = androidx.navigation.NavDestination.Companion

// NavTransitionLambda.i: the pop fallback slide offset, TwoFaNavHost's popExit offset.
internal val ru.evtatia.sdk.two_fa.NavTransitionLambda.Companion.i: ru.evtatia.sdk.two_fa.NavTransitionLambda
    get() = ru.evtatia.sdk.two_fa.NavTransitionLambda.identityIntTwo

fun androidx.compose.ui.graphics.drawscope.DrawScope.context(): androidx.compose.ui.graphics.drawscope.DrawContext = drawContext
fun androidx.compose.ui.graphics.drawscope.DrawContext.canvas(): androidx.compose.ui.graphics.Canvas = canvas
val androidx.compose.ui.graphics.drawscope.DrawContext.layer: androidx.compose.ui.graphics.layer.GraphicsLayer?
    get() = graphicsLayer

// IntOffset.packedValue is internal: x in the high 32 bits, y in the low 32.
val androidx.compose.ui.unit.IntOffset.packed: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
