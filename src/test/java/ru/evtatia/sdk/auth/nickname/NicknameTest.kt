/*
 * Drives the nickname store over an AccountRepository. A valid name becomes the account's display
 * name through a NicknameSet effect, while a bad one stays on screen as the Content state's error.
 * errorFor sends a name and waits for the state that carries both an error and that name, trimmed.
 */
package ru.evtatia.sdk.auth.nickname

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractorImpl
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class NicknameTest {
    private val store = NicknameViewModelFactory(NicknameInteractorImpl(AccountRepository()), null).store()

    private fun errorFor(accessToken: String, nickname: String): String? {
        store.dispatch(Nickname.Action.SetNickname(accessToken, nickname))
        // The state holds the trimmed name, so " a " is matched as "a".
        return waitFor("error for $nickname") {
            (store.states.value as? Nickname.State.Content)?.takeIf { it.error != null && it.nickname == nickname.trim() }
        }.error
    }

    @Test
    fun aNicknameIsSetForTheAccount() {
        assertEquals(Nickname.State.Content(), store.awaitState<Nickname.State.Content>())
        store.dispatch(Nickname.Action.SetNickname("token", "  Ваня_1 "))
        // The spaces around the name are dropped before it is set.
        assertEquals("Ваня_1", store.awaitEffect<Nickname.Effect.NicknameSet>().account.displayName)
    }

    @Test
    fun aNicknameOutOfLengthOrRefusedShowsAnError() {
        store.awaitState<Nickname.State.Content>()
        // " a " trims to one character, which is below the minimum of 2.
        assertEquals("Имя должно быть от 2 до 32 символов", errorFor("token", " a "))
        // 33 characters is one over the maximum.
        assertEquals("Имя должно быть от 2 до 32 символов", errorFor("token", "a".repeat(33)))
        // The service's own answers come back as the field's error.
        assertEquals("Недопустимое имя", errorFor("token", "Ваня!"))
    }
}
