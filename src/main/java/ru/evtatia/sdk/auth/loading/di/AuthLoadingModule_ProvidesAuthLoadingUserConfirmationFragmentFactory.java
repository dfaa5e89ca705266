/*
 * Supplies a Fragment to Dagger by asking AuthLoadingModule to create it from a Router, a
 * ProcessMapper and a ResourceMapper. The instance keeps the module and one Provider for each
 * dependency. Each get() call pulls a value from all three providers and passes them to the static
 * method, which delegates to the module and checks the result before returning it.
 */
package ru.evtatia.sdk.auth.loading.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

public final class AuthLoadingModule_ProvidesAuthLoadingUserConfirmationFragmentFactory implements Factory<Fragment> {
    private final AuthLoadingModule module;
    private final Provider<ProcessMapper> processMapperProvider;
    private final Provider<ResourceMapper> resourceMapperProvider;
    private final Provider<Router> routerProvider;

    /**
     * Parameter order differs from field declaration order; create passes its arguments in this
     * constructor's order, with the router first.
     */
    public AuthLoadingModule_ProvidesAuthLoadingUserConfirmationFragmentFactory(AuthLoadingModule module, Provider<Router> routerProvider, Provider<ProcessMapper> processMapperProvider, Provider<ResourceMapper> resourceMapperProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.processMapperProvider = processMapperProvider;
        this.resourceMapperProvider = resourceMapperProvider;
    }

    public static AuthLoadingModule_ProvidesAuthLoadingUserConfirmationFragmentFactory create(AuthLoadingModule module, Provider<Router> routerProvider, Provider<ProcessMapper> processMapperProvider, Provider<ResourceMapper> resourceMapperProvider) {
        return new AuthLoadingModule_ProvidesAuthLoadingUserConfirmationFragmentFactory(module, routerProvider, processMapperProvider, resourceMapperProvider);
    }

    /**
     * Callers that already hold the three dependencies can use this and skip the providers.
     * Preconditions.checkNotNullFromProvides runs on every fragment before it is returned.
     */
    public static Fragment providesAuthLoadingUserConfirmationFragment(AuthLoadingModule instance, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper) {
        Fragment fragment = instance.providesAuthLoadingUserConfirmationFragment(router, processMapper, resourceMapper);
        Preconditions.checkNotNullFromProvides(fragment);
        return fragment;
    }

    @Override // javax.inject.Provider
    public Fragment get() {
        // The providers are read in the order router, process mapper, resource mapper, which
        // matches the parameter order of the module method.
        return providesAuthLoadingUserConfirmationFragment(this.module, this.routerProvider.get(), this.processMapperProvider.get(), this.resourceMapperProvider.get());
    }
}
