package ru.evtatia.sdk.auth.email.select.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

// The first step: show the suggestions and wait for a pick.
internal class EmailSelectSetup(private val store: MarchStore) : (MarchScope) -> Unit {
    override fun invoke(scope: MarchScope) {
        scope.addStep { store.showState(scope.state) }
    }
}
