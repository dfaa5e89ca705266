package ru.evtatia.sdk.kassa.payments.userAuth

// The user auth store's initial state under the name MappingFunction kind 13 reads it by.
internal typealias n_2 = UserAuthState.Loading
