package app.reflect.descriptors

// The argument of selector 20 (not identified; unused by it).
interface ClassDecl
