package ru.evtatia.sdk.kassa.payments.tokenize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.OutcomeBuilder

/** The tokenize store: waits in TokenizeStart until the screen sends Tokenize. */
internal class TokenizeViewModelFactory(private val api: PaymentsApi) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModelMappers.createStore(
            FEATURE_TOKENIZE,
            {
                val builder = OutcomeBuilder(TokenizeStart.a)
                builder.addStep { stateOutput(builder.state) }
                Outcome(builder.actions, builder.state)
            }
        ) {
            TokenizeBusinessLogic(stateOutput, effectOutput, api)
        } as T
    }

    companion object {
        private const val FEATURE_TOKENIZE = "Tokenize"
    }
}
