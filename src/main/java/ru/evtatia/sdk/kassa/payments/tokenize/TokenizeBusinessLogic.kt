package ru.evtatia.sdk.kassa.payments.tokenize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * The tokenize screen's logic: showState shows a state and waits for the next action, showEffect
 * sends an effect. A refused tokenization stays on screen until the payer retries or leaves.
 */
internal class TokenizeBusinessLogic(
    val showState: suspend (Any?) -> Any?,
    val showEffect: suspend (Any?) -> Any?,
    val api: PaymentsApi,
) : (Any?, Any?) -> Any? {

    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = MarchScope(state)
        when (action) {
            is Tokenize -> {
                scope.state = TokenizeStart
                // The payer may leave while the API answers.
                scope.addStep { showState(scope.state) }
                scope.addStep { tokenize(action) }
            }
            is TokenizeSucceeded -> {
                scope.state = Tokenized(action.result)
                scope.addStep { showEffect(TokenizeDone(action.result)); awaitForever() }
                scope.addStep { showState(scope.state) }
            }
            is TokenizeRefused -> {
                scope.state = TokenizeFailed(action.input, action.error)
                scope.addStep { showState(scope.state) }
            }
            TokenizeCancel -> {
                scope.addStep { showEffect(TokenizeClosed); awaitForever() }
                scope.addStep { showState(scope.state) }
            }
            // Anything else leaves the state as it is.
            else -> scope.addStep { showState(scope.state) }
        }
        return Outcome(scope.sources, scope.state)
    }

    private suspend fun tokenize(action: Tokenize): Any {
        val parameters = action.input.parameters
        val answer = withContext(Dispatchers.IO) {
            api.tokenize(parameters.amount, parameters.shopId, parameters.clientApplicationKey, action.input.method.name)
        }
        return answer.fold(
            { TokenizeSucceeded(TokenizationResult(it, action.input.method)) },
            { TokenizeRefused(action.input, it) },
        )
    }
}
