package ru.evtatia.sdk.kassa.payments.api

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

/** navOptions { } with the block as the merged (Any?) -> Unit classes give it. */
object NavigationHelpers {
    @Suppress("UNCHECKED_CAST")
    fun navOptions(block: (Any?) -> Unit): NavOptions = androidx.navigation.navOptions(block as NavOptionsBuilder.() -> Unit)
}
