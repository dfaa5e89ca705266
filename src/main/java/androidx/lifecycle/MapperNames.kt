package androidx.lifecycle

/** The provider the unbind screen gets its store from. */
typealias YooKassaViewModelProvider = ViewModelProvider
