package ru.evtatia.sdk.two_fa.di

import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractorImpl
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractorImpl
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractorImpl

// Written by hand, not a Dagger @Component: one activity's interactors over one service, so the
// process state the service keeps is shared by all screens of the flow.
internal class TwoFaActivityComponent(repository: AuthenticatorRepository = AuthenticatorRepository()) {
    val entryPointInteractor: EntryPointInteractor = EntryPointInteractorImpl(repository)
    val smsConfirmInteractor: SmsConfirmInteractor = SmsConfirmInteractorImpl(repository)
    val phoneCallInteractor: PhoneCallInteractor = PhoneCallInteractorImpl(repository)
    val emailConfirmInteractor: EmailConfirmInteractor = EmailConfirmInteractorImpl(repository)
}
