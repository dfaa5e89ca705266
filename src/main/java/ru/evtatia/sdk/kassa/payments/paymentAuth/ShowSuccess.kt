package ru.evtatia.sdk.kassa.payments.paymentAuth

// ShowAuthEffect names the Java singleton the way Kotlin names an object.
internal val ShowAuthEffect.ShowSuccessEffect: Any
    get() = ru.evtatia.sdk.kassa.payments.paymentAuth.ShowSuccessEffect.INSTANCE
