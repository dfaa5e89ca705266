package app.navigation.dispatch

import android.os.CancellationSignal
import app.animation.ExitSpec
import app.animation.ExitTransitions
import app.animation.TransitionScope
import app.animation.spec.AnimationSpecs
import app.animation.spec.DurationSpec
import app.base.OptionListCallbacks
import app.base.PlatformEffectTarget
import app.base.ReadyFlag
import app.base.ReferenceRegistry
import app.collections.CollectionSupport
import app.compose.lambdas.AnimatedDestination
import app.compose.lambdas.AnimatedNavigator
import app.compose.lambdas.LambdaHolder
import app.coroutines.channel.NotifyChannel
import app.draw.DrawCallback
import app.functions.NullaryFunction
import app.functions.UnaryFunction
import app.geometry.PackedOffset
import app.graphics.DrawCanvas
import app.graphics.Matrix4
import app.graphics.draw.DrawingScope
import app.graphics.layer.GraphicsLayerRef
import app.input.InputEvent
import app.lambda.Done
import app.lambda.LazyValue
import app.layout.node.AlignmentOwner
import app.layout.node.AlignmentTracker
import app.layout.node.ComposeOwnerLayout
import app.layout.node.LayoutCoordinator
import app.material.ButtonKt
import app.material.DragState
import app.navigation.graph.NavEntry
import app.navigation.graph.NavNode
import app.navigation.hierarchy.Hierarchies
import app.reflect.annotations.AnnotationMapper
import app.reflect.builtins.ExportedConstants
import app.reflect.context.AnnotationContext
import app.reflect.context.ResolverComponents
import app.reflect.context.TypeParameterScope
import app.reflect.decl.Declaration
import app.reflect.descriptors.AnnotatedDecl
import app.reflect.descriptors.ClassDecl
import app.reflect.descriptors.TypeParameterDecl
import app.reflect.index.PackageIndex
import app.reflect.lazy.ClassMemberScope
import app.reflect.lazy.LazyClass
import app.reflect.lazy.LazyTypeParameter
import app.reflect.lazy.MemberFilter
import app.reflect.module.ClassSymbol
import app.reflect.module.ModuleContext
import app.reflect.module.ModuleDescriptorWrapper
import app.reflect.module.ModuleSettings
import app.reflect.names.QualifiedName
import app.reflect.names.SimpleName
import app.reflect.refine.TypeRefiner
import app.reflect.runtime.ClassifierTypeRef
import app.reflect.runtime.RuntimeAnnotation
import app.reflect.runtime.RuntimeClass
import app.reflect.runtime.RuntimeMethod
import app.reflect.runtime.RuntimeParameter
import app.reflect.runtime.RuntimeTypeParameter
import app.reflect.types.TypeChecks
import app.reflect.types.UnwrappedTypeRef
import app.reflect.util.ClassIds
import app.runtime.EffectScope
import app.runtime.collection.ItemVector
import app.semantics.FontSupport
import app.semantics.SemanticValueHolder
import app.semantics.SemanticsConfig
import app.text.TextController
import app.text.effect.EffectHost
import app.text.effect.EffectTarget
import app.text.effect.FloatProvider
import app.text.effect.PhoneCallCodeChangedHolder
import app.text.field.HandleKind
import app.text.field.LayoutResultState
import app.text.field.ScrollerPosition
import app.text.selection.PositionSource
import app.text.selection.SelectionSemantics
import app.text.selection.SlotPair
import app.ui.compose.ParagraphInfo
import app.ui.compose.SlotBase
import app.ui.events.EventSink
import app.ui.reference.SinkEvent
import app.ui.reference.TrackedReference
import app.ui.unit.DensityScope
import javach.base.LayoutLine
import javach.base.MarchStateNodeBase
import javach.base.NodeOwners
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import app.navigation.dispatch.FqNameTail as F_2
import ru.evtatia.sdk.two_fa.NavTransitionLambda

// Several one-argument lambdas merged into one class; [selector] picks the body to run.
class BranchingLambda(
    @JvmField val capture: Any?,
    @JvmField val selector: Int,
) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    /**
     * Builds the selector-15 variant, which stores each paragraph result into owner; controller is
     * accepted but never stored.
     */
    constructor(owner: LayoutResultState?, controller: TextController?) : this(owner, 15)

    /**
     * While the navigator is popping, each route's popEnterMap entry is tried and a fixed timed
     * spec is the fallback; otherwise popExitMap is tried and the fallback is ExitSpec.NONE.
     */
    fun exitTransition(scope: TransitionScope): ExitSpec {
        val target = (scope.targetState as NavEntry).destination
        val destination = target as AnimatedDestination
        val popping = (capture as AnimatedNavigator).popping.value as Boolean
        if (popping) {
            val marker = NavNode.companionMarker
            var result: ExitSpec? = null
            // The first route whose transition returns non-null wins, so the iteration order of
            // Hierarchies.of sets precedence.
            val iterator = Hierarchies.of(destination).iterator()
            while (iterator.hasNext()) {
                val nav = iterator.next() as NavNode
                val transition = LambdaHolder.popEnterMap[nav.route] as UnaryFunction<Any?, Any?>?
                result = if (transition != null) transition.invoke(scope) as ExitSpec? else null
                if (result != null) break
            }
            if (result == null) {
                val spec: DurationSpec = AnimationSpecs.timed(250, 6, null)
                return ExitTransitions.create(NavTransitionLambda.i, spec)
            }
            return result
        }
        val marker = NavNode.companionMarker
        var result: ExitSpec? = null
        val iterator = Hierarchies.of(destination).iterator()
        while (iterator.hasNext()) {
            val innerNav = iterator.next() as NavNode
            val transition = LambdaHolder.popExitMap[innerNav.route] as UnaryFunction<Any?, Any?>?
            result = if (transition != null) transition.invoke(scope) as ExitSpec? else null
            if (result != null) break
        }
        if (result == null) {
            return ExitSpec.NONE
        }
        return result
    }

    /**
     * Each selector casts p1 and capture to its own types; a selector paired with the wrong
     * capture fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        var floatResult = 0.0f
        var classifier: Any? = null
        var found: Any? = null
        var flag: Boolean = false
        val unitValue = Done.INSTANCE
        val captured = capture

        return when (selector) {
            0 -> {
                // Selector 0 returns the negated amount it consumed; when scrolling in that
                // direction is not allowed it consumes nothing and returns zero.
                var delta = -(p1 as Number).toFloat()
                val controller = captured as PhoneCallInitAction
                if ((!(delta < 0.0f) || controller.canScrollBack()) && (!(delta > 0.0f) || controller.canScrollForward())) {
                    // A drag may only start when less than half a pixel is left over from the
                    // previous one; otherwise this throws.
                    if (!(Math.abs(controller.pendingScroll) <= 0.5f)) {
                        val message = ("entered drag with non-zero pending scroll: " + controller.pendingScroll).toString()
                        throw IllegalStateException(message)
                    }
                    controller.pendingScroll += delta
                    // Fractions up to half a pixel stay in pendingScroll and add up across calls;
                    // for example 0.3 is kept, while 0.7 rounds to a move of 1.
                    if (Math.abs(controller.pendingScroll) > 0.5f) {
                        val current = controller.anchor.value as ScrollLayoutResult
                        val pending = controller.pendingScroll
                        val rounded = Math.round(pending)
                        val candidate = controller.candidate
                        val canMove = current.canMove(rounded, !controller.forward)
                        if (if (canMove && candidate != null) candidate.canMove(rounded, true) else canMove) {
                            controller.applyAnchor(current, controller.forward, true)
                            controller.offset.value = unitValue
                            controller.consume(pending - controller.pendingScroll, current)
                        } else {
                            val job: ComposeOwnerLayout? = controller.job
                            job?.release()
                            controller.consume(pending - controller.pendingScroll, controller.currentState())
                        }
                    }
                    // Leftover pending scroll above half a pixel is taken out of the reported
                    // amount and cleared; for example p1 = -3 with 1.0 still pending returns -2.
                    if (!(Math.abs(controller.pendingScroll) <= 0.5f)) {
                        delta -= controller.pendingScroll
                        controller.pendingScroll = 0.0f
                    }
                    floatResult = delta
                }
                -floatResult
            }
            1 -> {
                val node = p1 as AlignmentOwner
                if (!node.isAttached()) {
                    unitValue
                } else {
                    // A dirty alignment state is reset before its lines are read.
                    if (node.state().dirty) {
                        node.reset()
                    }
                    val iterator = node.state().lines.entries.iterator()
                    val pair = captured as AlignmentTracker
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as LayoutLine
                        val rank = (entry.value as Number).toInt()
                        AlignmentTracker.addLine(pair, key, rank, node.owner())
                    }
                    // Walks up from this node's parent to the tracker owner's coordinator;
                    // parent!! throws if that coordinator is not an ancestor.
                    var ancestor: LayoutCoordinator = node.owner().parent!!
                    while (ancestor != (pair.owner as AlignmentOwner).owner()) {
                        for (key in pair.linesOf(ancestor).keys as Set<LayoutLine>) {
                            val rank = pair.positionOf(ancestor, key)
                            AlignmentTracker.addLine(pair, key, rank, ancestor)
                        }
                        ancestor = ancestor.parent!!
                    }
                    unitValue
                }
            }
            2 -> {
                val event = p1 as InputEvent
                (captured as ItemVector).add(event)
                true
            }
            3 -> exitTransition(p1 as TransitionScope)
            4 -> {
                val type = p1 as UnwrappedTypeRef
                var matches = false
                if (!TypeChecks.isError(type)) {
                    val descriptor = type.constructor().declarationDescriptor()
                    // True only for a non-error type whose descriptor is a type parameter with a
                    // typeName different from the captured declaration.
                    if (descriptor is TypeParameterDecl && descriptor.typeName() != captured as Declaration) {
                        matches = true
                    }
                }
                matches
            }
            5 -> {
                val fqName = p1 as QualifiedName
                val moduleWrapper = captured as ModuleContext
                (moduleWrapper.settings as ModuleSettings).javaClass
                ModuleDescriptorWrapper(moduleWrapper, fqName, moduleWrapper.storageManager)
            }
            6 -> {
                val scope = p1 as EffectScope
                PhoneCallCodeChangedHolder(captured as EffectTarget, 0)
            }
            7 -> {
                val scope = p1 as EffectScope
                PhoneCallCodeChangedHolder(captured as EffectHost, 2)
            }
            8 -> {
                val scope = p1 as EffectScope
                PhoneCallCodeChangedHolder(captured as PlatformEffectTarget, 3)
            }
            9 -> {
                // ReadyFlag.sent is shared, so only the first call across all instances offers to
                // the channel; later calls just return Done.
                if (ReadyFlag.sent.compareAndSet(false, true)) {
                    (captured as NotifyChannel).offer(unitValue)
                }
                unitValue
            }
            10 -> {
                val event = p1 as DrawingScope
                val canvas = event.context().canvas()
                val callback = (captured as OptionListCallbacks).callback
                // With no callback set, nothing is drawn.
                callback?.invoke(canvas, event.context().layer as GraphicsLayerRef)
                unitValue
            }
            11 -> {
                val holder = p1 as TrackedReference
                // The holder's current value is removed and cleared before the holder leaves the
                // registry.
                val previous = holder.value
                if (previous != null) {
                    holder.remove(previous)
                    holder.value = null
                }
                val owner = captured as ReferenceRegistry
                val list = owner.list
                val count = list.size
                var index = 0
                // Linear search by equality; index ends at -1 when the holder is not in the list.
                run search@{
                    if (count > 0) {
                        val items = list.items
                        do {
                            if ((items[index] as WeakReference<*>?) == holder) {
                                return@search
                            }
                        } while (++index < count)
                    }
                    index = -1
                }
                val list2 = owner.list
                if (index >= 0) {
                    list2.removeAt(index)
                }
                // onEmpty runs whenever the list is empty afterwards, even if the holder was never
                // in it.
                if (list2.isEmpty()) {
                    owner.onEmpty.invoke()
                }
                unitValue
            }
            12 -> {
                val key = p1 as DrawCanvas
                (captured as DrawCallback).invoke(key, null)
                unitValue
            }
            13 -> {
                val method = p1 as Method
                // Synthetic methods are always rejected.
                if (!method.isSynthetic) {
                    if ((captured as RuntimeClass).type.isEnum) {
                        val name = method.name
                        val isExcluded: Boolean
                        // Only the compiler-provided values() and valueOf(String) of an enum are
                        // rejected; an overload such as valueOf(Class, String) is kept.
                        if (name == "values") {
                            isExcluded = method.parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            val expected = arrayOf<Class<*>>(String::class.java)
                            isExcluded = method.parameterTypes.contentEquals(expected)
                        } else {
                            isExcluded = false
                        }
                        if (!isExcluded) {
                            flag = true
                        }
                    } else {
                        flag = true
                    }
                }
                flag
            }
            14 -> {
                val writer = p1 as SemanticsConfig
                val key = SelectionSemantics.handleKey
                val cursor = HandleKind.Cursor
                val value = (captured as PositionSource).value()
                writer.put(key, SlotPair(cursor, value, 2, true))
                unitValue
            }
            15 -> {
                val info = p1 as ParagraphInfo
                val slot = captured as LayoutResultState?
                if (slot != null) {
                    slot.layoutResult.value = info
                }
                unitValue
            }
            16 -> {
                val values = (p1 as Matrix4).values
                val holder = captured as MarchStateNodeBase
                // A detached node ignores the matrix; requireOwner is only reached once attached.
                if (holder.isAttached()) {
                    NodeOwners.requireOwner(holder).applyMatrix(holder, values)
                }
                unitValue
            }
            17 -> {
                var delta = (p1 as Number).toFloat()
                val holder = captured as ScrollerPosition
                val sum = holder.position.value() + delta
                val limit = holder.max
                val maxValue = limit.value()
                val current = holder.position
                // Clamps so the position stays within 0..max and returns the delta actually
                // applied; for example position 90, max 100, delta 25 applies and returns 10, and
                // position 5, delta -8 returns -5.
                if (sum > maxValue) {
                    delta = limit.value() - current.value()
                } else if (sum < 0.0f) {
                    delta = -current.value()
                }
                current.value(current.value() + delta)
                delta
            }
            18 -> {
                val event = p1 as SinkEvent
                (captured as EventSink).onEvent(event)
                unitValue
            }
            19 -> {
                // Cancels only when completion carries a throwable; normal completion leaves the
                // signal alone.
                if (p1 as Throwable? != null) {
                    (captured as CancellationSignal).cancel()
                }
                unitValue
            }
            20 -> {
                val annotation = p1 as ClassDecl
                // The answer depends only on the captured symbol's class id, not on p1.
                ExportedConstants.Map.containsKey(ClassIds.of(captured as ClassSymbol))
            }
            21 -> {
                val fqName = p1 as QualifiedName
                val source = (captured as PackageIndex).value as Map<*, *>
                // Keeps entries keyed by fqName itself or by its parent; for the root there is no
                // parent, so a null key also matches.
                var filtered: MutableMap<Any?, Any?>? = LinkedHashMap()
                for (entry in source.entries) {
                    val key = entry.key as QualifiedName?
                    if (fqName == key || (if (fqName.isRoot()) null else fqName.parent()) == key) {
                        filtered!!.put(entry.key, entry.value)
                    }
                }
                // No matching entry yields a null classifier.
                if (filtered!!.isEmpty()) {
                    filtered = null
                }
                if (filtered != null) {
                    val evaluated = filtered.entries.iterator()
                    val first = if (evaluated.hasNext()) {
                        var candidate = evaluated.next()
                        if (evaluated.hasNext()) {
                            // Only a strictly shorter length replaces the candidate, so ties keep
                            // the entry met first in the source map's order.
                            var bestLen = F_2.L(candidate.key as QualifiedName, fqName).asString().length
                            do {
                                val next = evaluated.next()
                                val nextLen = F_2.L(next.key as QualifiedName, fqName).asString().length
                                if (bestLen > nextLen) {
                                    candidate = next
                                    bestLen = nextLen
                                }
                            } while (evaluated.hasNext())
                        }
                        candidate
                    } else {
                        null
                    }
                    val entry = first
                    if (entry != null) {
                        classifier = entry.value
                    }
                }
                classifier
            }
            22 -> {
                FontSupport.apply(p1 as SemanticsConfig, (captured as SemanticValueHolder).value)
                unitValue
            }
            23 -> {
                val list = p1 as MutableList<Any?>
                val value = (captured as FloatProvider).invoke() as Float
                list.add(value)
                true
            }
            24 -> {
                val event = p1 as DensityScope
                val value = ((captured as NullaryFunction<*>).invoke() as PackedOffset).packed
                PackedOffset(value)
            }
            25 -> {
                (p1 as Number).toFloat()
                // The float argument is converted but does not affect the result.
                DragState.stateOf(captured as DragState).resolve(ButtonKt.LOW)
            }
            26 -> {
                val annotation = p1 as RuntimeAnnotation
                val fqName: SimpleName = AnnotationMapper.defaultName
                val context = captured as AnnotationContext
                AnnotationMapper.map(annotation, context.resolverContext, context.options)
            }
            27 -> {
                val param = p1 as RuntimeTypeParameter
                val context = captured as TypeParameterScope
                // Type parameters absent from indices yield null.
                val index = (context.indices as LinkedHashMap<*, *>)[param] as Int?
                if (index != null) {
                    val intValue = index.toInt()
                    val base = context.parentContext as SlotBase
                    val d1 = base.components as ResolverComponents
                    val owner = context.owner as AnnotatedDecl
                    val annotated = ClassIds.withAnnotations(
                        SlotBase(d1, context, base.qualifiers as LazyValue),
                        owner.annotations,
                    )
                    // The local index is shifted by the scope's offset; for example offset 2 and
                    // index 1 give 3.
                    found = LazyTypeParameter(annotated, param, context.offset + intValue, owner)
                }
                found
            }
            28 -> {
                val member = p1 as RuntimeMethod
                val fq = captured as MemberFilter
                // Members rejected by the filter's predicate are never reported, whatever their
                // declaring class.
                val invoked = (fq.predicate as UnaryFunction<Any?, Any?>).invoke(member) as Boolean
                if (invoked) {
                    val declaringClass = (member.member() as Method).declaringClass
                    // Interface methods that only redeclare equals/hashCode/toString of Object are skipped.
                    val isObjectMember: Boolean
                    if (declaringClass.isInterface) {
                        isObjectMember = when (member.name().asString()) {
                            "equals" -> {
                                val parameter = CollectionSupport.singleOrNull(member.parameters()) as RuntimeParameter?
                                val parameterType = parameter?.type
                                val classifierType = parameterType as? ClassifierTypeRef
                                if (classifierType == null) {
                                    false
                                } else {
                                    val typeClassifier = classifierType.classifier
                                    typeClassifier is RuntimeClass && typeClassifier.fqName().asString() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> (member.parameters() as ArrayList<*>).isEmpty()
                            "toString" -> (member.parameters() as ArrayList<*>).isEmpty()
                            else -> false
                        }
                    } else {
                        isObjectMember = false
                    }
                    if (!isObjectMember) {
                        flag = true
                    }
                }
                flag
            }
            else -> {
                // Any selector outside 0..28 lands here and builds a member scope; whether outer
                // is set is passed on as a flag.
                val subject = p1 as TypeRefiner
                val holder = captured as LazyClass
                val owner = holder.context
                val hasItem = holder.outer != null
                val type = holder.runtimeClass
                val wrapper = holder.parentScope
                ClassMemberScope(owner, holder, type, hasItem, wrapper)
            }
        }
    }
}
