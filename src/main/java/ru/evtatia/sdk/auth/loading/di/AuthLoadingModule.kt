package ru.evtatia.sdk.auth.loading.di

import androidx.fragment.app.Fragment
import ru.evtatia.sdk.auth.loading.AuthLoadingUserConfirmationFragment
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.utils.ResourceMapper

// No @Module here: its factory is already written, and Hilt's processor would ask for @InstallIn.
class AuthLoadingModule {

    fun providesAuthLoadingUserConfirmationFragment(
        router: Router,
        processMapper: ProcessMapper,
        resourceMapper: ResourceMapper
    ): Fragment = AuthLoadingUserConfirmationFragment(router, processMapper, resourceMapper)
}
