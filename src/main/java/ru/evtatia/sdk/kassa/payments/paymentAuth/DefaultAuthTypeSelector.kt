package ru.evtatia.sdk.kassa.payments.paymentAuth

import priority.AuthTypePriority
import ru.evtatia.sdk.kassa.payments.model.AuthTypeState
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType

internal class DefaultAuthTypeSelector : (PaymentMethodType, Array<out AuthTypeState>) -> AuthTypeState {

    val priority = AuthTypePriority()

    // The default type wins only if it is one of the prioritized ones; otherwise the best prioritized state is taken.
    override fun invoke(defaultAuthType: PaymentMethodType, authTypeStates: Array<out AuthTypeState>): AuthTypeState {
        // A prioritized default missing from the array also falls back to sorting by index in
        // priority.authTypes. first() throws when no state has a prioritized type.
        return authTypeStates.takeIf { defaultAuthType in priority.authTypes }
            ?.firstOrNull { it.type == defaultAuthType }
            ?: authTypeStates.asSequence()
                .filter { it.type in priority.authTypes }
                .sortedBy { priority.authTypes.indexOf(it.type) }
                .first()
    }
}
