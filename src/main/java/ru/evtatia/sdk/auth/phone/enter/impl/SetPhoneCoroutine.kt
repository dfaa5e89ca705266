/*
 * Suspend step that sends a SetPhone action to the interactor together with the country chosen in
 * the current content state.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class SetPhoneCoroutine(
        private val logic: PhoneEnterBusinessLogic,
        private val action: PhoneEnter.Action,
        private val content: PhoneEnter.State.Content
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // The country comes from the content captured at construction, and any action other than
        // SetPhone throws ClassCastException.
        return logic.interactor.setPhone(action as PhoneEnter.Action.SetPhone, content.selectedCountry)
    }
}
