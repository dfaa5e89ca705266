package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import kotlin.coroutines.Continuation
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

// The e-mail steps the payment SDK's FlowActionHandler (kinds 5 to 7) adds to a scope; the
// trailing continuation is unused, as in the store's own steps.

/** Tells the user about a failure that leaves the screen as it is. */
@Suppress("UNUSED_PARAMETER")
internal class TechnicalFailureEffect(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action.TechnicalFailure,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.showEffect(EmailConfirm.Effect.ShowFailure(action.failure))
}

/** Shows the scope's state as it stands when the step runs. */
@Suppress("UNUSED_PARAMETER")
internal open class ShowScopeState(
    private val logic: EmailConfirmBusinessLogic,
    private val scope: MarchScope,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = showStateOnError(logic, scope)
}

internal class TechnicalFailureShowStateSource(logic: EmailConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

internal class ErrorShowStateSource(logic: EmailConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

internal class InitialErrorShowStateSource(logic: EmailConfirmBusinessLogic, scope: MarchScope, continuation: Continuation<*>?) :
    ShowScopeState(logic, scope, continuation)

/** A new code for the process of the refused one. */
@Suppress("UNUSED_PARAMETER")
internal class ErrorSource(
    private val logic: EmailConfirmBusinessLogic,
    private val error: EmailConfirm.State.Error,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = startAuthSessionForError(logic, error)
}

/** A new try at sending the first code. */
@Suppress("UNUSED_PARAMETER")
internal class InitialErrorSource(
    private val logic: EmailConfirmBusinessLogic,
    private val initialError: EmailConfirm.State.InitialError,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = startAuthSessionForInitialError(logic, initialError)
}
