package ru.evtatia.sdk.kassa.payments.api

import org.json.JSONObject

/** Reads the payment API's JSON bodies. */
val jacksonBaseObjectMapper: (String) -> JSONObject = ::JSONObject
