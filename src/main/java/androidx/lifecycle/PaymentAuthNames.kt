package androidx.lifecycle

/** The factory a screen makes its store with. */
typealias ViewModelKeyedFactory = ViewModelProvider.Factory
