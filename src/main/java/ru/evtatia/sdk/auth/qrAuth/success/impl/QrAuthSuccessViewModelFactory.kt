/*
 * Creates the QrAuthSuccess store as a ViewModel, starting from ContentInitializer with logic
 * built by BusinessLogicFactory, so this factory takes no constructor dependencies.
 */
package ru.evtatia.sdk.auth.qrAuth.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore

internal class QrAuthSuccessViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(FEATURE_NAME, ContentInitializer, BusinessLogicFactory) as T

    private companion object {
        private const val FEATURE_NAME = "QrAuthSuccess"
    }
}
