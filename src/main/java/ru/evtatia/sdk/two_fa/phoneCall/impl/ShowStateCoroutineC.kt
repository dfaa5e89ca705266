package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateCoroutineC(
    private val logic: PhoneCallBusinessLogic,
    private val state: MarchScope
) {

    /**
     * Same as ShowStateCoroutineB: forwards state.state to showState and nothing else.
     */
    suspend operator fun invoke() = logic.showState(state.state)

}
