/*
 * Turns each PhoneRepository answer into the phone-entry screen's next action. A success becomes
 * the action that matches the call, and any failure becomes Fail. Each failure is cast to Failure,
 * so the repository must fail only with that type or the cast throws. setPhone builds the full
 * number before calling the repository, and it returns that same number with the success.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.phone.PhoneRepository
import ru.evtatia.sdk.auth.phone.enter.Country
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class PhoneEnterInteractorImpl(
    private val phoneRepository: PhoneRepository
) : BasePhoneEnterInteractor {

    /**
     * Only the process id is sent. The process that comes back is the one ProcessActive carries.
     */
    override suspend fun checkExpiration(action: PhoneEnter.Action.CheckExpiration): PhoneEnter.Action =
        phoneRepository.checkExpiration(action.process.processId).fold(
            onSuccess = { process -> PhoneEnter.Action.ProcessActive(process) },
            onFailure = { failure -> PhoneEnter.Action.Fail(failure as Failure) }
        )

    override suspend fun registrationConfirmPhone(processId: String): PhoneEnter.Action =
        phoneRepository.registrationConfirmPhone(processId).fold(
            onSuccess = { process -> PhoneEnter.Action.ConfirmPhoneSuccess(process) },
            onFailure = { failure -> PhoneEnter.Action.Fail(failure as Failure) }
        )

    /**
     * The prefix is glued to the digits of the typed text, with every other character dropped.
     * With prefix "+7" and typed "(912) 345-67-89", the repository gets "+79123456789". Empty
     * input sends the prefix alone.
     */
    override suspend fun setPhone(action: PhoneEnter.Action.SetPhone, selectedCountry: Country): PhoneEnter.Action {
        // The service takes the full international number.
        val phone = selectedCountry.prefix + action.phone.filter(Char::isDigit)
        // SetPhoneSuccess carries the built number, so later steps see exactly what was sent.
        return phoneRepository.setPhone(action.processId, phone).fold(
            onSuccess = { process -> PhoneEnter.Action.SetPhoneSuccess(process, phone) },
            onFailure = { failure -> PhoneEnter.Action.Fail(failure as Failure) }
        )
    }
}
