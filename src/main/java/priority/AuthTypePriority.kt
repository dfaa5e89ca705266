package priority

import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType

/** The auth types the code screen can confirm, the preferred first. */
class AuthTypePriority {
    val authTypes: List<PaymentMethodType> = listOf(PaymentMethodType.SMS, PaymentMethodType.TOTP)
}
