package ru.evtatia.sdk.auth.oauth.failure.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal class OauthFailureInitBlock(private val store: MarchStore) {

    operator fun invoke(scope: MarchScope) {
        val state = scope.state
        // The business logic gets no state output, so the one state is shown here, once.
        scope.addStep { store.showState(state) }
    }
}
