/*
 * Supplies the composable content of the two-factor activity in two stages selected by mode. The
 * mode 1 stage reads colors, dark mode and fonts from the activity config and calls ThemeLocals.
 * Its content is a mode 0 instance over the same activity and component, so the theme is set up
 * before the inner stage runs. The mode 0 stage finds the window, remembers a system UI controller
 * and a status bar effect built from the theme's status bar color. It then shows TwoFaNavHost with
 * the component's interactors and two FinishFlow callbacks.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogWindowProvider
import ru.evtatia.sdk.guiCompose.theme.ColorPalette
import ru.evtatia.sdk.guiCompose.theme.LocalYooColors
import ru.evtatia.sdk.guiCompose.theme.ThemeLocals
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.two_fa.di.TwoFaActivityComponent

// mode 1 applies the configured theme, mode 0 renders the navigation host inside it
internal class TwoFaContent private constructor(
    private val mode: Int,
    private val activity: EntryPointActivity,
    private val component: TwoFaActivityComponent
) : Function2<Composer, Int, Unit> {

    /**
     * Argument order alone picks the mode: activity first gives the theming stage, component first
     * gives the navigation stage.
     */
    constructor(activity: EntryPointActivity, component: TwoFaActivityComponent) : this(1, activity, component)

    constructor(component: TwoFaActivityComponent, activity: EntryPointActivity) : this(0, activity, component)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Because the infix and binds tighter than ==, this compares (changed and 0xb) with 2.
        // With changed 2 and a skipping composer the body is skipped, while changed 3 gives 3 and
        // composes regardless.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (mode) {
            0 -> {
                composer.startReplaceableGroup(-715745933)
                composer.startReplaceableGroup(1009281237)
                // A dialog provides its own window, otherwise the hosting activity's window is used
                val dialogWindowProvider = composer.consume(LocalView).parent as? DialogWindowProvider
                var window: Window? = if (dialogWindowProvider != null) (dialogWindowProvider as DialogWindowProvider).window else null
                // The loop unwraps ContextWrapper layers until it reaches an Activity and takes
                // its window. A context that is neither ends the loop with window still null.
                if (window == null) {
                    var context: Context = composer.consume(LocalView).context
                    while (true) {
                        if (context is Activity) {
                            window = context.window
                        } else if (context is ContextWrapper) {
                            context = context.baseContext
                            continue
                        }
                        break
                    }
                }
                // This closes the inner window group; the outer group opened before it closes only
                // after the controller is remembered.
                composer.endReplaceableGroup()
                val view = composer.consume(LocalView)
                composer.startReplaceableGroup(511388516)
                // The controller is recreated when the view or the window changes, so a null
                // window also counts as a key.
                val controllerInvalid = composer.changed(view) or composer.changed(window)
                var controller = composer.rememberedValue()
                if (controllerInvalid || controller == Composer.Empty) {
                    controller = C2.a_2(view, window)
                    composer.updateRememberedValue(controller)
                }
                composer.endReplaceableGroup()
                val systemUiController = controller as C2.a_2
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(688974506)
                val colors = composer.consume(LocalYooColors)
                composer.endReplaceableGroup()
                val statusBarColor = colors.statusBar.background
                // The boxed color serves only as the change key for the remembered effect, while
                // the effect itself receives the raw color.
                val boxedStatusBarColor = j0.t_2(statusBarColor)
                composer.startReplaceableGroup(511388516)
                val effectInvalid = composer.changed(systemUiController) or composer.changed(boxedStatusBarColor)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect == Composer.Empty) {
                    effect = B0.O_2(systemUiController, statusBarColor, 2)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup()
                P.d_2.h(effect as () -> Unit, composer)
                TwoFaNavHost(
                    component.entryPointInteractor,
                    component.smsConfirmInteractor,
                    component.phoneCallInteractor,
                    component.emailConfirmInteractor,
                    activity.config,
                    activity.resourceMapper,
                    EvtaTiaTwoFa.twoFaAnalyticsLogger,
                    FinishFlow(activity, 1),
                    FinishFlow(activity, 2),
                    composer,
                    294912
                )
            }
            else -> {
                // Without a style or palette, the default light and dark colors are used; a
                // missing darkTheme setting falls back to false.
                val colors = activity.config.style?.palette?.value
                    ?: ColorPalette(YooColors.light, YooColors.dark)
                val darkTheme = activity.config.style?.darkTheme ?: false
                // fonts is null when style or fontResources is null. An empty list still goes
                // through FontFamily.
                val fonts = activity.config.style?.fontResources?.map {
                    Font(it.resId, FontWeight(it.weight))
                }?.let { FontFamily(it) as FontListFontFamily }
                // The content is a new mode 0 instance, so this stage wraps the navigation stage
                // in the configured theme.
                ThemeLocals(
                    colors,
                    darkTheme,
                    null,
                    fonts,
                    X.d_2.b(1457896485, composer, TwoFaContent(component, activity)),
                    composer,
                    24576,
                    4
                )
            }
        }
    }
}
