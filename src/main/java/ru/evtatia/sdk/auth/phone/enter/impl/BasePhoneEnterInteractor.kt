package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.Country
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

/**
 * Each call asks the sign-in service and answers with the screen's next action.
 */
internal interface BasePhoneEnterInteractor {
    suspend fun checkExpiration(action: PhoneEnter.Action.CheckExpiration): PhoneEnter.Action

    suspend fun registrationConfirmPhone(processId: String): PhoneEnter.Action

    suspend fun setPhone(action: PhoneEnter.Action.SetPhone, selectedCountry: Country): PhoneEnter.Action
}
