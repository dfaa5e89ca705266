package app.material

// Material swipe state (not identified): stateOf/resolve only.
class DragState {
    fun resolve(value: Float): Float = value

    companion object {
        fun stateOf(state: DragState): DragState = state
    }
}

object ButtonKt {
    const val LOW: Float = 0f
}
