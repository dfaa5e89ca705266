package ru.evtatia.sdk.auth.email.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore

/**
 * analyticsLogger may be null and is passed on as is to EmailEnterBusinessLogic.
 */
class EmailEnterViewModelFactory(
    private val interactor: BaseEmailEnterInteractor,
    private val analyticsLogger: EmailEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_EMAIL_ENTER = "EmailEnter"
    }

    /**
     * @suppress
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read: every request gets this store, cast unchecked to T. showState,
        // showEffect and awaitAction come from the scope createStore gives the lambda.
        return createStore(
            FEATURE_EMAIL_ENTER,
            InitialStateBuilder,
            { EmailEnterBusinessLogic(showState, showEffect, awaitAction, interactor, analyticsLogger) }
        ) as T
    }
}
