package W5

// The receiver's label (the name it is reached by in `this@label`).
typealias Scope = kotlin.reflect.jvm.internal.impl.name.Name
