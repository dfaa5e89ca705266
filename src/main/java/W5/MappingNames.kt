package W5

// kotlin-reflect's names under the short names payments.mapping uses.
typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
typealias h_2 = kotlin.reflect.jvm.internal.impl.name.Name
