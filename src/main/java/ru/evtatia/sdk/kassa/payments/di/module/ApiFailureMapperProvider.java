/*
 * Factory whose get builds a new ApiFailureMapper on every call, over the object mapper returned
 * by JacksonBaseObjectMapperKt.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import inject.Factory;

import ru.evtatia.sdk.kassa.payments.api.JacksonBaseObjectMapperKt;
import ru.evtatia.sdk.kassa.payments.api.failures.ApiFailureMapper;

public final class ApiFailureMapperProvider implements Factory {

    @Override
    public final Object get() {
        return new ApiFailureMapper(JacksonBaseObjectMapperKt.getJacksonBaseObjectMapper());
    }
}
