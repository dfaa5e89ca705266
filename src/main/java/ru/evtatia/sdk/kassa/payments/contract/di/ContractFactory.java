package ru.evtatia.sdk.kassa.payments.contract.di;

import inject.Factory;
import inject.Provider;

import client.ApiClient;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.di.module.PaymentModelHolder;
import ru.evtatia.sdk.kassa.payments.payment.PaymentStateStore;
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.ApiUnbindCardRepository;
import ru.evtatia.sdk.kassa.payments.paymentAuth.ApiPaymentAuthTypeGateway;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthProcessor;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthChecker;

/**
 * Kinds 4 (storage), 5 (validator) and 6 (failureMapper) are built on the API client; 7 (config)
 * and 8 (contract) on the payment state store.
 */
public final class ContractFactory implements Factory {

    public final Object module;

    public final Provider dependency;

    public final int kind;

    public ContractFactory(Object module, Provider dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 4:
                // Saved cards are kept at the API, which also unbinds them.
                return new ApiUnbindCardRepository(((ApiClient) dependency.get()).api);
            case 5:
                return new PaymentAuthChecker(((ApiClient) dependency.get()).api);
            case 6:
                // Turns the API's answers and failures into the payment auth's outcomes.
                return new AuthProcessor(new ApiPaymentAuthTypeGateway(((ApiClient) dependency.get()).api));
            case 7:
                return new PaymentModelHolder();
            default:
                // The screens read the payment's current state through this.
                PaymentStateStore store = (PaymentStateStore) dependency.get();
                Function0<Object> state = () -> store.state;
                return state;
        }
    }
}
