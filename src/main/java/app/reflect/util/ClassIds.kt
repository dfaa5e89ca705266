/*
 * Thin wrappers over Kotlin reflection's internal helpers. One looks up a classifier's ClassId.
 * The other returns a lazy Java resolver context whose default type qualifiers come from the given
 * annotations.
 */
package app.reflect.util

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object ClassIds {
    /**
     * The result is nullable because a classifier may have no ClassId.
     */
    fun of(descriptor: ClassifierDescriptor): ClassId? = DescriptorUtilsKt.getClassId(descriptor)

    fun withAnnotations(c: LazyJavaResolverContext, annotations: Annotations): LazyJavaResolverContext =
        ContextKt.copyWithNewDefaultTypeQualifiers(c, annotations)
}
