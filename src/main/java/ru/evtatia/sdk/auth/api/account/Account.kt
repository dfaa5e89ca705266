/*
 * An account, held as a uid and a display name and compared by value.
 */
package ru.evtatia.sdk.auth.api.account

data class Account(val uid: String, val displayName: String)
