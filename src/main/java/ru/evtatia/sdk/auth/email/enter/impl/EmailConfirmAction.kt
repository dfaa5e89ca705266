package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

// The first step: show the starting state and wait for the user.
internal class EmailConfirmAction(private val store: MarchStore) : (MarchScope) -> Unit {
    override fun invoke(scope: MarchScope) {
        scope.addStep { store.showState(scope.state) }
    }
}
