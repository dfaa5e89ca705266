/*
 * Registers work on a MarchScope builder for the Content state through OutBuilderExtensions. A
 * branch either adds two sources, or adds an effect followed by logic.source. The state's
 * processId or nextSessionType is the only data passed to the interactor or to the effect.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.OutBuilderExtensions
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

class ContentEffectHandler(
    private val logic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
    private val caseIndex: Int
) : (MarchScope) -> Unit {
    // caseIndex selects which of the three chains is attached to the builder
    override fun invoke(x: MarchScope) {
        when (caseIndex) {
            // Index 0 adds a source that re-shows the scope's current state, then a source that
            // starts an auth session for the content's process.
            0 -> {
                OutBuilderExtensions.addSource(x) {
                    logic.showState(x.state)
                }
                OutBuilderExtensions.addSource(x) {
                    logic.interactor.startAuthSession(processId = content.processId)
                }
            }

            // Index 1 asks the interactor for the next available session option, then also adds
            // the shared logic.source.
            1 -> {
                OutBuilderExtensions.addSource(x) {
                    logic.interactor.nextAvailableSessionOption(content.nextSessionType)
                }
                OutBuilderExtensions.addSource(x, logic.source)
            }

            else -> {
                // Any index other than 0 or 1, negative ones included, lands here and emits an
                // effect to open the next session type.
                OutBuilderExtensions.addEffect(x) {
                    logic.showEffect(PhoneCall.Effect.OpenNextAvailableSession(content.nextSessionType))
                }
                OutBuilderExtensions.addSource(x, logic.source)
            }
        }
    }
}
