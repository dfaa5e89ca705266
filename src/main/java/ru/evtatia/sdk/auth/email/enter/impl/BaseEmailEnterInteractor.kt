/*
 * Each call performs one step of email entry and returns the EmailEnter.Action that the business
 * logic handles next.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

interface BaseEmailEnterInteractor {
    suspend fun validateEmail(email: String): EmailEnter.Action

    suspend fun sendEmail(action: EmailEnter.Action.SendEmail, email: String): EmailEnter.Action

    suspend fun registrationConfirmEmail(processId: String): EmailEnter.Action

    suspend fun checkExpiration(action: EmailEnter.Action.CheckExpiration): EmailEnter.Action
}
