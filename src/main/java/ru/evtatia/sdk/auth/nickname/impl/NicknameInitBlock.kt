/*
 * Adds a step that shows the scope's state through the store, reading builder.state when the step
 * runs rather than when the step is added.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

/** Shows the empty name field first. */
internal class NicknameInitBlock(private val store: MarchStore) {
    operator fun invoke(builder: MarchScope) {
        builder.addStep { store.showState(builder.state) }
    }
}
