package w6

// kotlin-reflect's small list under the name payments.mapping builds it by.
typealias f_2 = kotlin.reflect.jvm.internal.impl.utils.SmartList<Any?>
