/*
 * Turns each name-screen action into a scope holding the state to show, a step that shows it, and,
 * for a valid name, a step that calls the interactor. Names are trimmed and must be 2 to 32
 * characters long before any call is made.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class NicknameBusinessLogic(
    private val stateOutput: suspend (Any?) -> Any?,
    private val effectOutput: suspend (Any?) -> Any?,
    private val actionSource: suspend () -> Any?,
    val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?,
) : (Any?, Any?) -> Any? {

    /**
     * The output's answer is cast to the next Nickname action.
     */
    suspend fun showState(state: Any?): Nickname.Action = stateOutput(state) as Nickname.Action

    suspend fun showEffect(effect: Nickname.Effect) {
        effectOutput(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // Content is the only State subtype, so this cast holds for any non-null state this logic
        // gets.
        val content = state as Nickname.State.Content
        val scope = when (val action = action as Nickname.Action) {
            is Nickname.Action.SetNickname -> {
                val nickname = action.nickname.trim()
                // Example: "  Al " trims to "Al", which has length 2 and is sent; "A" gets the
                // error and no call is made.
                if (nickname.length !in MIN_LENGTH..MAX_LENGTH) {
                    show(Nickname.State.Content(nickname, error = "Имя должно быть от $MIN_LENGTH до $MAX_LENGTH символов"))
                } else {
                    // The trimmed name goes both into the shown state and to the interactor.
                    show(Nickname.State.Content(nickname, inProgress = true)).apply {
                        addStep { interactor.displayName(action.accessToken, nickname) }
                    }
                }
            }
            is Nickname.Action.SetNicknameSuccess -> show(content.copy(inProgress = false)).apply {
                // The effect must not end the round: the shown state still waits for the user.
                addStep { showEffect(Nickname.Effect.NicknameSet(action.account)); awaitForever() }
            }
            is Nickname.Action.SetNicknameFail -> show(content.copy(error = action.failure.message, inProgress = false))
        }
        return Outcome(scope.sources, scope.state)
    }

    /**
     * Each new state gets a fresh scope whose first step shows it; callers append any further
     * steps after that one.
     */
    private fun show(state: Nickname.State): MarchScope = MarchScope(state).apply { addStep { showState(state) } }

    private companion object {
        const val MIN_LENGTH = 2
        const val MAX_LENGTH = 32
    }
}
