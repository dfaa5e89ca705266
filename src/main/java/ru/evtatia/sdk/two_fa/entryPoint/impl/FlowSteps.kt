package ru.evtatia.sdk.two_fa.entryPoint.impl

import kotlin.coroutines.Continuation
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

// The entry point's steps the payment SDK's FlowActionHandler (kinds 10 to 12) adds to a scope;
// the trailing continuation is unused, as in the store's own steps.

/** Loads the sign-in context of the process being opened. */
@Suppress("UNUSED_PARAMETER")
internal class InitSource(
    private val logic: EntryPointBusinessLogic,
    private val init: EntryPoint.State.Init,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.interactor.loadContext(init.processId)
}

/** Opens the first confirmation the loaded context offers. */
@Suppress("UNUSED_PARAMETER")
internal class LoadingContextSuccessEffect(
    private val logic: EntryPointBusinessLogic,
    private val action: EntryPoint.Action.LoadingContextSuccess,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        logic.showEffect(EntryPoint.Effect.NavigateToConfirmation(action.context.availableSessionOptions))
}

/** Shows the scope's state as it stands when the step runs. */
@Suppress("UNUSED_PARAMETER")
internal class InitialErrorShowStateSource(
    private val logic: EntryPointBusinessLogic,
    private val scope: MarchScope,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.showState(scope.state)
}

/** Loads the context again after it failed. */
@Suppress("UNUSED_PARAMETER")
internal class InitialErrorSource(
    private val logic: EntryPointBusinessLogic,
    private val initialError: EntryPoint.State.InitialError,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logic.interactor.loadContext(initialError.processId)
}
