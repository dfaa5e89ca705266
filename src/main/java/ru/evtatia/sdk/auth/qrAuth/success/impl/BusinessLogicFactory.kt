package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.march.MarchStore

/**
 * Only input and awaitStoreEvent are passed on; this logic receives no state.
 */
internal object BusinessLogicFactory : (MarchStore) -> QrAuthSuccessBusinessLogic {
    override fun invoke(args: MarchStore): QrAuthSuccessBusinessLogic =
        QrAuthSuccessBusinessLogic(
            input = args.input,
            events = args.awaitStoreEvent
        )
}
