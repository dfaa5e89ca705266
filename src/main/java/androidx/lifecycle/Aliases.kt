package androidx.lifecycle

typealias g0_2 = ViewModel
