package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

object PhoneEnter {
    sealed class State {
        /** Nothing known yet: the screen sends CheckExpiration with its process. */
        object PreLoad : State()

        /** A call to the service runs. */
        object Progress : State()

        data class Content(
            val process: EnrollmentProcess,
            val phone: String = "",
            val selectedCountry: Country = Country.RU,
            val error: String? = null,
        ) : State()

        /** The country list is open over the content. */
        data class Countries(val content: Content) : State()

        /** The service took the phone; the user confirms it to get the code. */
        data class Loaded(val process: EnrollmentProcess, val phone: String) : State()

        /** The process can't go on (expired or unknown): only a restart helps. */
        data class Error(val failure: Failure) : State()
    }

    sealed class Action {
        data class CheckExpiration(val process: EnrollmentProcess) : Action()
        data class ProcessActive(val process: EnrollmentProcess) : Action()
        object ShowCountries : Action()
        data class SelectCountry(val country: Country) : Action()

        /** phone: the national number as typed, without the country's prefix. */
        data class SetPhone(val processId: String, val phone: String) : Action()
        data class SetPhoneSuccess(val process: EnrollmentProcess, val phone: String) : Action()
        data class ConfirmPhone(val processId: String) : Action()
        data class ConfirmPhoneSuccess(val process: EnrollmentProcess) : Action()
        data class Fail(val failure: Failure) : Action()
        object Reset : Action()
    }

    sealed class Effect {
        object ResetProcess : Effect()
        data class ShowCountries(val selectedCountry: Country) : Effect()
        data class ShowNextStep(val process: EnrollmentProcess) : Effect()
    }
}
