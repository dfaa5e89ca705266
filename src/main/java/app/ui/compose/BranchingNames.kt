package app.ui.compose

typealias ParagraphInfo = androidx.compose.ui.text.TextLayoutResult
typealias SlotBase = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
