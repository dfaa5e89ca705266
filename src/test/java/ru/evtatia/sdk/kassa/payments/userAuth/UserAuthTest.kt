/*
 * Checks that the user-auth store restores a sign-in saved in shared preferences under the shop
 * key, reports when none is saved, and loads again on LoadAuth. The loader keeps what it restored
 * in restored, and the tests read that next to the store's state.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.kassa.payments.metrics.AuthMetric
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class UserAuthTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
    private val loader = AuthDataLoader(PreferencesAuthSource(prefs))

    @Test
    fun aSavedSignInIsRestored() {
        // commit writes synchronously, so the value is in place before the store reads it.
        prefs.edit().putString("shop-1", "token-1").commit()
        val store = UserAuthViewModelFactory(loader, "shop-1").store()
        assertEquals(UserAuthState.Restored("token-1"), store.awaitState<UserAuthState.Restored>())
        assertEquals(AuthLoaded("token-1", null, null, AuthMetric(1)), loader.restored)
    }

    @Test
    fun nothingSavedAsksToSignInAgainAndCanBeRetried() {
        val store = UserAuthViewModelFactory(loader, "shop-2").store()
        store.awaitState<UserAuthState.NotRestored>()
        assertNull(loader.restored)
        prefs.edit().putString("shop-2", "token-2").commit()
        // A second load for the same key picks up the value saved after the first one.
        store.dispatch(LoadAuth("shop-2"))
        assertEquals(UserAuthState.Restored("token-2"), store.awaitState<UserAuthState.Restored>())
    }
}
