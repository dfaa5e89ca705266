package ru.evtatia.sdk.march

/** Base of the values a deep link or a sign-in return parses to. */
abstract class DeepLinkAction
