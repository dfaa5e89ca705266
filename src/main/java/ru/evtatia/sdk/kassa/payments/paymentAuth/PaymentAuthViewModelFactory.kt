package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.contract.Contract
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.OutcomeBuilder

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
            {
                val builder = OutcomeBuilder(LoadingState.INSTANCE)
                builder.addStep { stateOutput(builder.state) }
                Outcome(builder.actions, builder.state)
            }
        ) {
            Contract(stateOutput, effectOutput, processor, checker, PaymentAuthInteractor(processor, checker, gateway))
        } as T
    }

    companion object {
        private const val FEATURE_PAYMENT_AUTH = "PaymentAuth"
    }
}
