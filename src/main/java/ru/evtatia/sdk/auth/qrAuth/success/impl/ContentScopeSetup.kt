package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

/** Shows the one content state; the logic has no way to show states, so it is shown here. */
internal class ContentScopeSetup(private val store: MarchStore) {
    operator fun invoke(scope: MarchScope) {
        scope.addStep { store.showState(scope.state) }
    }
}
