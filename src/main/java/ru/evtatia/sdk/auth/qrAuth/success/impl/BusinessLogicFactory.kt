package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.march.MarchStore

/**
 * Only showEffect and awaitAction are passed on; this logic receives no state.
 */
internal object BusinessLogicFactory : (MarchStore) -> QrAuthSuccessBusinessLogic {
    override fun invoke(args: MarchStore): QrAuthSuccessBusinessLogic =
        QrAuthSuccessBusinessLogic(
            input = args.showEffect,
            events = args.awaitAction
        )
}
