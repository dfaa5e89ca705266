package ru.evtatia.sdk.kassa.payments.model.mapper

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

// kotlin-reflect's type parameter member under the short name MapperUtils calls it by.
internal fun TypeParameterDescriptor.w(): TypeConstructor = typeConstructor
