package app.reflect.names

typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias SimpleName = kotlin.reflect.jvm.internal.impl.name.Name
