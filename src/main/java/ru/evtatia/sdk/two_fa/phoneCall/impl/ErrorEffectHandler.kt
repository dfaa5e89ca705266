package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.k_2
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

class ErrorEffectHandler(
    private val logic: PhoneCallBusinessLogic,
    private val error: PhoneCall.State.Error,
    private val caseIndex: Int
) : (MarchScope) -> Unit {
    // caseIndex selects which of the three chains is attached to the builder
    override fun invoke(x: MarchScope) {
        // Any value other than 0 or 1, including negatives, takes the else branch.
        when (caseIndex) {
            0 -> {
                k_2.j(x) {
                    logic.showState(x.a)
                }
                // Attached second, after the showState chain, using the Error state's process id.
                k_2.j(x) {
                    logic.interactor.startAuthSession(processId = error.processId)
                }
            }

            1 -> {
                k_2.j(x) {
                    logic.interactor.nextAvailableSessionOption(error.nextSessionType)
                }
                // Branches 1 and else both finish by attaching logic.source.
                k_2.j(x, logic.source)
            }

            else -> {
                k_2.k(x) {
                    logic.showEffect(PhoneCall.Effect.OpenNextAvailableSession(error.nextSessionType))
                }
                k_2.j(x, logic.source)
            }
        }
    }
}
