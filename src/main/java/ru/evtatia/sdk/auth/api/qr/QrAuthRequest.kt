package ru.evtatia.sdk.auth.api.qr

/** A sign-in asked for by another device through a QR code: the process and that device's name. */
data class QrAuthRequest(val processId: String, val device: String)
