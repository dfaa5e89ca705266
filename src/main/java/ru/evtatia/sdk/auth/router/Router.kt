package ru.evtatia.sdk.auth.router

/** Opens the sign-in screen for a route; the host app's navigation does it. */
fun interface Router {
    fun navigate(route: String)
}
