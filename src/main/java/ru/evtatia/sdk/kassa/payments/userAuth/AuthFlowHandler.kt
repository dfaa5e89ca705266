package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope

/**
 * Mode 0 needs an AuthLoaded action and any other mode needs a LoadAuth action, because each flow
 * casts it.
 */
internal class AuthFlowHandler(
    private val repository: AuthDependencies,
    private val action: EntryPointAction,
    private val mode: Int,
) : (MarchScope) -> Unit {

    // Mode 0 resumes with an already loaded action, any other mode loads the saved auth data first.
    override fun invoke(store: MarchScope) {
        when (mode) {
            0 -> store.addStep { ResumeAuthFlow(repository, action, store).invoke() }
            else -> store.addStep { LoadSavedAuth(repository, action).invoke() }
        }
    }
}
