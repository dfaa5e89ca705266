package app.text.effect

import androidx.compose.runtime.DisposableEffectResult

// Captured owners of the kind-0 and kind-2 effect holders (not identified).
interface EffectTarget
interface EffectHost

// Disposable effect result merged by kind (0, 2, 3); the owners' release logic is not identified,
// so disposing does nothing.
class EffectResultHolder(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
