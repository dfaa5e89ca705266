/*
 * Sets whether the status bar draws dark icons suited to a light background, with one l()
 * implementation per API level. Api30 calls the platform insets controller directly, while Api26
 * and its legacy subclass go through AndroidX's compat controller built from the window and a
 * view.
 */
package insets

import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.WindowInsetsControllerCompat
import com.group_ib.sdk.a0_2
import ru.evtatia.sdk.kassa.payments.model.mapper.g_2

// The window's insets controller by API level; l() sets dark or light status bar icons.
class Api30InsetsController(private val controller: WindowInsetsController?, viewController: a0_2) : g_2() {
    @JvmField var window: Window? = null

    override fun l(light: Boolean) {
        val flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        // The mask covers only the light-status-bar bit, so true sets it and false clears it,
        // leaving other appearance bits unchanged; a null controller makes the call do nothing.
        controller?.setSystemBarsAppearance(if (light) flag else 0, flag)
    }
}

open class Api26InsetsController(private val window: Window, private val viewController: a0_2) : g_2() {
    override fun l(light: Boolean) {
        WindowInsetsControllerCompat(window, viewController.view).isAppearanceLightStatusBars = light
    }
}

class LegacyInsetsController(window: Window, viewController: a0_2) : Api26InsetsController(window, viewController)
