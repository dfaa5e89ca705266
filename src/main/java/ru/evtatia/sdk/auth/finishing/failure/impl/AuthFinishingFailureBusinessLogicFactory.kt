package ru.evtatia.sdk.auth.finishing.failure.impl

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.march.MarchStore

/**
 * A stateless singleton. Each store gets its own business logic, built from that store's showState,
 * showEffect and awaitAction.
 */
internal object AuthFinishingFailureBusinessLogicFactory :
    (MarchStore) ->
            AuthFinishingFailureBusinessLogic {

    override fun invoke(input: MarchStore): AuthFinishingFailureBusinessLogic {
        return AuthFinishingFailureBusinessLogic(input.showState, input.showEffect, input.awaitAction)
    }
}
