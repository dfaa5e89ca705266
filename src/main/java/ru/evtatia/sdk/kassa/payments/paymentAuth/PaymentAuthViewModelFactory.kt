package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.mapping.MappingFunction
import ru.evtatia.sdk.kassa.payments.contract.Contract
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers

/** The payment auth store: shows loading until the screen sends ProcessAuthParams. */
internal class PaymentAuthViewModelFactory(
    private val processor: AuthProcessor,
    private val checker: PaymentAuthChecker,
    // The store itself confirms no option; the gateway serves the interactor's authorize.
    private val gateway: Gateway = DelayedAuthGateway(),
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModelMappers.createStore(
            FEATURE_PAYMENT_AUTH,
            // Loading shown until the first action (MappingFunction kind 5).
            MappingFunction.authViewModelFactory
        ) {
            Contract(showState, showEffect, processor, checker, PaymentAuthInteractor(processor, checker, gateway))
        } as T
    }

    companion object {
        private const val FEATURE_PAYMENT_AUTH = "PaymentAuth"
    }
}
