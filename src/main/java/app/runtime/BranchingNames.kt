package app.runtime

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
