/*
 * Suspend step that emits a ShowCountries effect carrying the country selected in the given
 * content state.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ShowCountriesEffectCoroutine(
    private val logic: PhoneEnterBusinessLogic,
    private val content: PhoneEnter.State.Content
) : suspend () -> Unit {
    override suspend fun invoke() {
        // selectedCountry comes from the content captured when the step was built, so later state
        // changes are not reflected.
        logic.showEffect(
            PhoneEnter.Effect.ShowCountries(selectedCountry = content.selectedCountry)
        )
    }
}
