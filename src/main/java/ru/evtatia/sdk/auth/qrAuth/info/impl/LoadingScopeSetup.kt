package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

/** Shows Loading until the screen sends the scanned process id. */
internal class LoadingScopeSetup(private val store: MarchStore) {
    operator fun invoke(scope: MarchScope) {
        scope.addStep { store.showState(scope.state) }
    }
}
