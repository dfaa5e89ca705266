package ru.evtatia.sdk.auth.phone.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers

/**
 * PhoneEnterViewModelFactory. Creates [ViewModel] with dependencies.
 *
 * @property interactor  instance of [BasePhoneEnterInteractor],
 * contains methods which execute actions.
 * @property analyticsLogger instance of [PhoneEnterAnalyticsLogger], may be null.
 */
internal class PhoneEnterViewModelFactory(
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every call goes to createStore and casts the result unchecked
     * to T, so a mismatch surfaces only at use.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModelMappers
            .createStore(
                FEATURE_PHONE_ENTER,
                InitialStateProvider
            ) { store ->
                PhoneEnterBusinessLogic(
                    store.showState,
                    store.showEffect,
                    store.awaitAction,
                    interactor,
                    analyticsLogger
                )

            } as T
    }

    private companion object {
        /**
         * Feature name passed to createStore along with InitialStateProvider.
         */
        const val FEATURE_PHONE_ENTER = "PhoneEnter"
    }
}
