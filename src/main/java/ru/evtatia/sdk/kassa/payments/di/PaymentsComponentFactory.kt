package ru.evtatia.sdk.kassa.payments.di

import android.content.Context
import client.ApiClient
import components.ComponentModule
import features.FeatureModule
import modules.DependencyModule
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.contract.di.ContractFactory
import ru.evtatia.sdk.kassa.payments.di.component.PaymentsComponent
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule

/**
 * Builds the payment graph for the SDK's tokenize screen. The modules keep no state, so each is
 * new; the graph keeps the application context, never the screen.
 */
fun createPaymentsComponent(context: Context, testParameters: TestParameters, version: String) = PaymentsComponent(
    DependencyModule(),
    DependencyModule(),
    FeatureModule(),
    ComponentModule(),
    ComponentModule(),
    DependencyModule(),
    DependencyModule(),
    DependencyModule(),
    ComponentModule(),
    ComponentModule(),
    FeatureModule(),
    ComponentModule(),
    context.applicationContext,
    testParameters,
    version,
)

/** What the SDK's screens take from the graph, kept in one holder; each provider goes to its namesake. */
fun PaymentsComponent.createHolder() = PaymentsComponentHolder(
    PaymentsDependencies(
        apiClientProvider.get() as ApiClient,
        contextProvider,
        repositoryProvider,
        paymentConfigProvider,
        tokenProvider,
        monitorProvider,
        paymentClientProvider,
        // The graph keeps these two only wrapped: the tokenizer's factory (kind 0) and the contract's (kind 8).
        PaymentModule(ComponentModule(), walletProvider, settingsProvider, 0),
        loggerProvider,
        ContractFactory(FeatureModule(), paymentApiProvider, 8),
        settingsProvider,
    )
)
