/*
 * Adds a step that shows, through the store, the state the scope held when invoked; the state is
 * captured before the step runs.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal class OauthNotFoundInitBlock(private val store: MarchStore) {

    operator fun invoke(scope: MarchScope) {
        val state = scope.state
        scope.addStep { store.showState(state) }
    }
}
