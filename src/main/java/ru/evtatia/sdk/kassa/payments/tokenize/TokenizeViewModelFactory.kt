package ru.evtatia.sdk.kassa.payments.tokenize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.mapping.MappingFunction
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers

/** The tokenize store: waits in TokenizeStart until the screen sends Tokenize. */
internal class TokenizeViewModelFactory(private val api: PaymentsApi) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModelMappers.createStore(
            FEATURE_TOKENIZE,
            // TokenizeStart shown until the first action (MappingFunction kind 8).
            MappingFunction.tokenizeViewModelFactory
        ) {
            TokenizeBusinessLogic(showState, showEffect, api)
        } as T
    }

    companion object {
        private const val FEATURE_TOKENIZE = "Tokenize"
    }
}
