package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateCoroutineB(
    private val logic: PhoneCallBusinessLogic,
    private val state: MarchScope
) {

    /**
     * Hands state.a to showState unchanged; nothing else runs here.
     */
    suspend operator fun invoke() = logic.showState(state.state)

}
