package ru.evtatia.sdk.kassa.payments.api.failures

import org.json.JSONObject

/** Turns the payment API's failure bodies into failures; objectMapper reads a body. */
class ApiFailureMapper(val objectMapper: (String) -> JSONObject)
