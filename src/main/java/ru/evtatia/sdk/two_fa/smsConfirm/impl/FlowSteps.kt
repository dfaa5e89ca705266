package ru.evtatia.sdk.two_fa.smsConfirm.impl

import kotlin.coroutines.Continuation
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

// The SMS steps the payment SDK's FlowActionHandler (kinds 17 to 21) adds to a scope; the
// trailing continuation is unused, as in the store's own steps.

/** Tells the user about a failure that leaves the screen as it is. */
@Suppress("UNUSED_PARAMETER")
class TechnicalFailEffect(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action.TechnicalFail,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.showEffect(SmsConfirm.Effect.ShowFailure(action.failure))
}

/** Shows the scope's state as it stands when the step runs. */
@Suppress("UNUSED_PARAMETER")
open class ShowScopeState(
    private val logic: SmsConfirmBusinessLogic,
    private val scope: MarchScope,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.showState(scope.state)
}

class TechnicalFailShowStateSource(logic: SmsConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

class ContentShowStateSource(logic: SmsConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

class ErrorShowStateSource(logic: SmsConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

class InitialErrorShowStateSource(logic: SmsConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

/** Checks the code typed so far; a whole one goes on to be confirmed. */
@Suppress("UNUSED_PARAMETER")
class ContentSource(
    private val logic: SmsConfirmBusinessLogic,
    private val content: SmsConfirm.State.Content,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.interactor.checkCode(content.code, content.session.codeLength)
}

/** A new SMS for the process of the refused code. */
@Suppress("UNUSED_PARAMETER")
class ErrorSource(
    private val logic: SmsConfirmBusinessLogic,
    private val error: SmsConfirm.State.Error,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StartAuthSessionOnError(logic, error).invoke()
}

/** Sends the first SMS again after sending failed. */
@Suppress("UNUSED_PARAMETER")
class InitialErrorSource(
    private val logic: SmsConfirmBusinessLogic,
    private val initialError: SmsConfirm.State.InitialError,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.interactor.startAuthSession(initialError.processId)
}
