package app.compose.lambdas

import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams

// The code's length, as the payment auth code entry checks it (AnimatedTransitionLambda kind 6).
val PaymentResultParams.b: Int get() = codeLength
