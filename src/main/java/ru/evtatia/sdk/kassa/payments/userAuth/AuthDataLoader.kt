package ru.evtatia.sdk.kassa.payments.userAuth

import android.content.SharedPreferences

/** Where a sign-in is kept between launches. */
internal interface SavedAuthSource {
    fun getData(key: String): Result<Any?>
}

internal class PreferencesAuthSource(private val prefs: SharedPreferences) : SavedAuthSource {
    override fun getData(key: String): Result<Any?> =
        prefs.getString(key, null)?.let { Result.success(it) }
            ?: Result.failure(NoSuchElementException("Сохранённый вход не найден"))
}

/** Reads the saved sign-in and holds the one restored for this session. */
internal class AuthDataLoader(val source: SavedAuthSource) {
    var restored: AuthLoaded? = null
}
