/*
 * Acts as a no-argument function whose result depends on kind. Kind 1, set by the SessionType
 * constructor, builds a ConfirmationHelpViewModelFactory. Other kinds treat payload as a callback
 * gated by flag and return Unit; ButtonLambda uses kind 0 as its click wrapper.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.domain.SessionType

class ViewModelFactoryProvider : Lambda<Any>, Function0<Any> {
    val kind: Int
    val payload: Any
    val flag: Boolean

    constructor(type: SessionType, flag: Boolean) : super(0) {
        kind = 1
        payload = type
        this.flag = flag
    }

    constructor(flag: Boolean, payload: () -> Unit, kind: Int) : super(0) {
        this.kind = kind
        this.flag = flag
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> {
            if (!flag) {
                (payload as () -> Unit)()
            }
            Unit
        }

        1 -> ConfirmationHelpViewModelFactory(payload as SessionType, flag)

        else -> {
            // Any kind other than 0 or 1 inverts the gate and calls the callback only when flag is
            // true.
            if (flag) {
                (payload as () -> Unit)()
            }
            Unit
        }
    }
}
