package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/** Reports the loading's outcome as an Action, failures included. */
internal interface EntryPointInteractor {
    suspend fun loadContext(processId: String): EntryPoint.Action
}
