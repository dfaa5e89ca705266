package ru.evtatia.sdk.auth.nickname.impl

/** Nothing on this screen logs yet; the factory takes one that may be null. */
internal interface NicknameAnalyticsLogger
