package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateCoroutineB(
    private val logic: PhoneCallBusinessLogic,
    private val state: MarchScope
) {

    /**
     * Hands state.state to showState unchanged; nothing else runs here.
     */
    suspend operator fun invoke() = logic.showState(state.state)

}
