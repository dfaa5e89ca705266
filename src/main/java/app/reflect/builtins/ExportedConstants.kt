package app.reflect.builtins

import kotlin.reflect.jvm.internal.impl.name.ClassId

object ExportedConstants {
    // Class ids with exported constants (not identified; empty until someone registers them).
    @JvmField val Map: MutableMap<ClassId, Any?> = LinkedHashMap()
}
