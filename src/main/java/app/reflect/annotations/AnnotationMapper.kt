/*
 * Wraps kotlin-reflect's Java annotation mapper: map hands an annotation, a resolver context and
 * the freshly-supported flag to the mapper's singleton, and defaultName builds the message
 * identifier anew on each read.
 */
package app.reflect.annotations

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.Name

object AnnotationMapper {
    // The mapper's DEPRECATED_ANNOTATION_MESSAGE is internal; it is this name.
    val defaultName: Name get() = Name.identifier("message")

    fun map(annotation: JavaAnnotation, c: LazyJavaResolverContext, isFreshlySupported: Boolean) =
        JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, c, isFreshlySupported)
}
