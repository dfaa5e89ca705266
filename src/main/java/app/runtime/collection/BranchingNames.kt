package app.runtime.collection

typealias ItemVector = androidx.compose.runtime.collection.MutableVector<Any?>
