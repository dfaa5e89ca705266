package ru.evtatia.sdk.kassa.payments.di

import android.content.Context
import components.ComponentModule
import features.FeatureModule
import modules.DependencyModule
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.di.component.PaymentsComponent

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
