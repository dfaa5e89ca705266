package ru.evtatia.sdk.two_fa.phoneCall.impl

import kotlin.coroutines.Continuation
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

// The phone-call steps the payment SDK's FlowActionHandler (kinds 14 and 15) adds to a scope; the
// trailing continuation is unused, as in the store's own steps.

/** Tells the user about a failure that leaves the screen as it is. */
@Suppress("UNUSED_PARAMETER")
class TechnicalFailEffect(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action.TechnicalFail,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.showEffect(PhoneCall.Effect.ShowFailure(action.failure))
}

/** Shows the scope's state as it stands when the step runs. */
@Suppress("UNUSED_PARAMETER")
open class ShowScopeState(
    private val logic: PhoneCallBusinessLogic,
    private val scope: MarchScope,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.showState(scope.state)
}

class TechnicalFailShowStateSource(logic: PhoneCallBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

class InitialErrorShowStateSource(logic: PhoneCallBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

/** Orders the call again after ordering failed. */
@Suppress("UNUSED_PARAMETER")
class InitialErrorSource(
    private val logic: PhoneCallBusinessLogic,
    private val initialError: PhoneCall.State.InitialError,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.interactor.startAuthSession(initialError.processId)
}
