/*
 * Reads the loading message for a process type from Resources, resolved for the current
 * configuration.
 */
package ru.evtatia.sdk.auth.utils

import android.content.res.Resources
import ru.evtatia.sdk.auth.Config
import valbenex.ru.R

class ResourceMapper(private val resources: Resources) {

    /**
     * The when covers every process type.
     */
    fun loadingText(processType: Config.ProcessType): String = resources.getString(
        when (processType) {
            Config.ProcessType.LOGIN -> R.string.auth_loading_login
            Config.ProcessType.REGISTRATION -> R.string.auth_loading_registration
        }
    )
}
