package ru.evtatia.sdk.kassa.payments.contract

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthErrorState
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthRedirect
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredState
import ru.evtatia.sdk.kassa.payments.paymentAuth.LoadingState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthChecker
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthInteractor
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthEffect
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthFailed
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthFailure
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthNotRequired
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthParams
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthRequired
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthSuccess
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthUseCaseEffect
import ru.evtatia.sdk.kassa.payments.paymentAuth.ShowAuthEffect
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * The payment auth's business logic: loadState shows a state and waits for the next action,
 * output sends an effect, input is the AuthProcessor that starts the auth; the interactor checks
 * codes and sends new ones.
 */
internal class Contract(
    val loadState: suspend (Any?) -> Any?,
    val output: suspend (Any?) -> Any?,
    val input: Any,
    val checker: PaymentAuthChecker,
    val interactor: PaymentAuthInteractor,
) : (Any?, Any?) -> Any? {

    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = MarchScope(state)
        when (action) {
            is ProcessAuthParams -> {
                scope.state = LoadingState.INSTANCE
                // A new code (not first) waits until the last session allows one.
                if (action.first) scope.addStep(ProcessAuthUseCaseEffect(this, action))
                else scope.addStep { interactor.step(action) }
            }
            is AuthRedirect -> {
                scope.state = CodeRequiredState(action.params)
                scope.addStep(ProcessAuthEffect(this, scope))
            }
            is ProcessAuthRequired -> {
                scope.state = LoadingState.INSTANCE
                scope.addStep { interactor.step(action) }
            }
            // Paid without a code or with the right one: the screen closes on the effect.
            is ProcessAuthNotRequired, is ProcessAuthSuccess -> {
                scope.state = LoadingState.INSTANCE
                scope.addStep { ShowAuthEffect(this).invoke(); awaitForever() }
                scope.addStep(ProcessAuthEffect(this, scope))
            }
            is ProcessAuthFailure -> {
                scope.state = AuthErrorState(IllegalStateException("Попытки ввода кода закончились"))
                scope.addStep(ProcessAuthEffect(this, scope))
            }
            is ProcessAuthFailed -> {
                scope.state = AuthErrorState(action.error)
                scope.addStep(ProcessAuthEffect(this, scope))
            }
            // Anything else leaves the state as it is.
            else -> scope.addStep(ProcessAuthEffect(this, scope))
        }
        return Outcome(scope.sources, scope.state)
    }
}
