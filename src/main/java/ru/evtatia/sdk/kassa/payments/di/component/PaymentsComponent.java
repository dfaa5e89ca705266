/*
 * Wires the payments object graph. The constructor takes feature, component and dependency modules
 * plus a context, test parameters and a version string, and turns them into provider fields. Fixed
 * values are wrapped by InstanceFactory.create, and most other providers are wrapped by
 * DoubleCheck.lazy. Each provider is built from providers assigned before it, so the assignment
 * order is a dependency order. Several factory classes are reused with a trailing int that picks
 * what they build. For example, PaymentStateProvider yields a PaymentStateStore for 0 and a
 * PaymentOptionListHolder for 1.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import inject.DoubleCheck;
import inject.InstanceFactory;
import inject.Provider;

import modules.DependencyModule;

import android.content.Context;

import components.ComponentModule;

import features.FeatureModule;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.config.PaymentConfigProvider;
import ru.evtatia.sdk.kassa.payments.contract.di.ContractFactory;
import ru.evtatia.sdk.kassa.payments.di.module.ApiFailureMapperProvider;
import ru.evtatia.sdk.kassa.payments.di.module.AuthModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConverterProvider;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentClientProvider;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsProvider;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentStateProvider;
import ru.evtatia.sdk.kassa.payments.di.module.RepositoryProvider;
import ru.evtatia.sdk.kassa.payments.di.module.ServiceProvider;
import ru.evtatia.sdk.kassa.payments.di.module.SessionProvider;
import ru.evtatia.sdk.kassa.payments.di.module.TokenProvider;

public final class PaymentsComponent {

    public final Context context;

    public final TestParameters testParameters;

    public final InstanceFactory contextProvider;

    public final Provider apiClientProvider;

    public final Provider failureMapperProvider;

    public final InstanceFactory testParametersProvider;

    public final Provider mapperProvider;

    public final Provider paymentApiProvider;

    public final Provider configProvider;

    public final Provider tokenProvider;

    public final Provider validatorProvider;

    public final Provider cardProvider;

    public final AuthModule authModule;

    public final Provider walletProvider;

    public final Provider storageProvider;

    public final Provider settingsProvider;

    public final Provider loggerProvider;

    public final Provider tokenizerProvider;

    public final Provider paymentOptionsProvider;

    public final Provider wrappedPaymentOptionsProvider;

    public final Provider paymentClientProvider;

    public final Provider authProvider;

    public final Provider apiFailureMapperProvider;

    public final Provider paymentConfigProvider;

    public final Provider monitorProvider;

    public final InstanceFactory stringProvider;

    public final Provider sessionTokenProvider;

    public final Provider sessionProvider;

    public final Provider contractProvider;

    public final Provider paymentOptionListProvider;

    public final Provider repositoryProvider;

    public final Provider converterProvider;

    public final Provider defaultTokenProvider;

    public PaymentsComponent(
            DependencyModule baseModule,
            DependencyModule authDependencies,
            FeatureModule sbpModule,
            ComponentModule paymentsModule,
            ComponentModule authModuleFactory,
            DependencyModule paymentsDeviceModule,
            DependencyModule tokenModule,
            DependencyModule paymentConfigModule,
            ComponentModule walletModule,
            ComponentModule paymentOptionsModule,
            FeatureModule apiClientModule,
            ComponentModule sessionModule,
            Context context,
            TestParameters testParameters,
            String version
    ) {
        this.context = context;
        this.testParameters = testParameters;
        // Context, test parameters and version are each wrapped once, and the same wrapper is
        // passed to every provider that needs that value.
        this.contextProvider = InstanceFactory.create(context);
        // The API client provider feeds the failure mapper, validator, card, storage and payment
        // client providers below, so it must stay above them. Reading a blank final field by name
        // before it is assigned does not compile.
        this.apiClientProvider = DoubleCheck.lazy(new RepositoryProvider(apiClientModule, contextProvider, 2));
        // ContractFactory is built five times, from paymentsModule with apiClientProvider or from
        // sbpModule with paymentApiProvider. Only the trailing number (4, 5, 6, 7 or 8) differs
        // between them.
        this.failureMapperProvider = DoubleCheck.lazy(new ContractFactory(paymentsModule, apiClientProvider, 6));
        this.testParametersProvider = InstanceFactory.create(testParameters);
        this.mapperProvider = DoubleCheck.lazy(new ServiceProvider(tokenModule, contextProvider, testParametersProvider, 2));
        // Variant 0 returns a new PaymentStateStore whose state starts as EmailConfirmInit.
        // configProvider and contractProvider both take this provider as input.
        this.paymentApiProvider = DoubleCheck.lazy(new PaymentStateProvider(sbpModule, 0));
        this.configProvider = DoubleCheck.lazy(new ContractFactory(sbpModule, paymentApiProvider, 7));
        this.tokenProvider = DoubleCheck.lazy(new ConverterProvider(tokenModule, contextProvider, 0));
        this.validatorProvider = DoubleCheck.lazy(new ContractFactory(paymentsModule, apiClientProvider, 5));
        this.cardProvider = DoubleCheck.lazy(new PaymentClientProvider(paymentsModule, apiClientProvider, testParametersProvider, contextProvider));
        // authModule is not wrapped and is handed directly to the wallet provider and both payment
        // options providers. The variant 1 AuthModule below is wrapped and used only by the
        // payment config provider.
        this.authModule = new AuthModule(authDependencies, contextProvider, testParametersProvider, 0);
        this.walletProvider = DoubleCheck.lazy(new RepositoryProvider(walletModule, authModule, 1));
        this.storageProvider = DoubleCheck.lazy(new ContractFactory(paymentsModule, apiClientProvider, 4));
        this.settingsProvider = DoubleCheck.lazy(new ServiceProvider(walletModule, contextProvider, storageProvider, 0));
        // loggerProvider and tokenizerProvider are the same PaymentModule over the wallet and
        // settings providers, differing only in variant 1 versus 0. Both feed
        // paymentOptionsProvider.
        this.loggerProvider = DoubleCheck.lazy(new PaymentModule(walletModule, walletProvider, settingsProvider, 1));
        this.tokenizerProvider = DoubleCheck.lazy(new PaymentModule(walletModule, walletProvider, settingsProvider, 0));
        this.paymentOptionsProvider = DoubleCheck.lazy(new PaymentOptionsProvider(paymentOptionsModule, authModule, loggerProvider, tokenizerProvider, 0));
        // Takes paymentOptionsProvider from the line above as its input, so it must come after it.
        this.wrappedPaymentOptionsProvider = DoubleCheck.lazy(new PaymentOptionsProvider(sessionModule, paymentOptionsProvider, authModule, testParametersProvider));
        this.paymentClientProvider = DoubleCheck.lazy(new PaymentClientProvider(paymentsModule, testParametersProvider, contextProvider, apiClientProvider));
        this.authProvider = DoubleCheck.lazy(new AuthModule(authModuleFactory, contextProvider, testParametersProvider, 1));
        // get builds an ApiFailureMapper. This one provider is shared by the payment config and
        // session providers.
        this.apiFailureMapperProvider = DoubleCheck.lazy(new ApiFailureMapperProvider());
        // The payment config provider gathers six inputs. monitorProvider depends on it, and
        // sessionProvider in turn depends on monitorProvider, so these three lines must keep this
        // order.
        this.paymentConfigProvider = DoubleCheck.lazy(new PaymentConfigProvider(paymentConfigModule, contextProvider, paymentClientProvider, testParametersProvider, authProvider, apiFailureMapperProvider));
        this.monitorProvider = DoubleCheck.lazy(new ServiceProvider(paymentsDeviceModule, testParametersProvider, paymentConfigProvider, 1));
        this.stringProvider = InstanceFactory.create(version);
        // sessionTokenProvider and defaultTokenProvider take identical inputs and differ only in
        // variant 1 versus 0.
        this.sessionTokenProvider = DoubleCheck.lazy(new TokenProvider(authModuleFactory, contextProvider, testParametersProvider, stringProvider, paymentOptionsProvider, 1));
        this.sessionProvider = DoubleCheck.lazy(new SessionProvider(tokenModule, monitorProvider, sessionTokenProvider, apiFailureMapperProvider, 0));
        this.contractProvider = DoubleCheck.lazy(new ContractFactory(sbpModule, paymentApiProvider, 8));
        // Variant 1 returns a PaymentOptionListHolder whose options start as
        // PaymentOptionListState(null, false, false).
        this.paymentOptionListProvider = DoubleCheck.lazy(new PaymentStateProvider(sbpModule, 1));
        // Here RepositoryProvider takes only a module and a variant, unlike its other two uses,
        // which also pass a provider.
        this.repositoryProvider = DoubleCheck.lazy(new RepositoryProvider(tokenModule, 0));
        this.converterProvider = DoubleCheck.lazy(new ConverterProvider(tokenModule, contextProvider, 1));
        this.defaultTokenProvider = DoubleCheck.lazy(new TokenProvider(authModuleFactory, contextProvider, testParametersProvider, stringProvider, paymentOptionsProvider, 0));
    }
}
