package ru.evtatia.sdk.two_fa

internal typealias c_2 = NavTransitionLambda
