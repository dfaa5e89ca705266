/*
 * Holds the success screen's one state, one action and one effect, each a sealed class with a
 * single object, and every object's toString returns its simple class name.
 */
package ru.evtatia.sdk.auth.qrAuth.success

object QrAuthSuccess {
    sealed class State {
        object Content: State() {
            override fun toString(): String = Content::class.java.simpleName
        }
    }

    sealed class Action {
        object Close: Action() {
            override fun toString(): String = Close::class.java.simpleName
        }
    }

    sealed class Effect {
        object CloseScreen: Effect() {
            override fun toString(): String = CloseScreen::class.java.simpleName
        }
    }
}
