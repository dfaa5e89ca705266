/*
 * Builds the default ThemeColors once and provides it through a composable. ThemeContent resolves
 * darkTheme from the configuration's night bits and runs a view-keyed side effect outside edit
 * mode. It then hands defaultColors and TypographyDefaults.typography to ThemeProvider. Restarts
 * come back through the stored ThemeContentLambda.
 */
package app.theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.functions.NullaryFunction;

import material.ColorLocals;
import material.ThemeColors;
import material.ThemeProvider;
import material.TypeScale;

import runtime.Composer2;
import runtime.ComposerUtils;
import runtime.RestartScope;
import runtime.StaticLocal;

import tokens.BaselineColors;

public abstract class AppThemeHolder {
    public static final ThemeColors defaultColors;

    static {
        StaticLocal colorsLocal = ColorLocals.localColors;
        // Reading ColorPalette fields here runs ColorPalette's static initializer first. Arguments
        // are positional to the ThemeColors constructor, and several slots reuse borderColor or
        // textPrimaryColor.
        defaultColors = new ThemeColors(ColorPalette.textPrimaryColor, ColorPalette.borderColor, ColorPalette.textSecondaryColor, ColorPalette.borderColor, BaselineColors.inversePrimary, ColorPalette.textPrimaryColor, ColorPalette.borderColor, BaselineColors.secondaryContainer, BaselineColors.onSecondaryContainer, BaselineColors.tertiary, BaselineColors.onTertiary, BaselineColors.tertiaryContainer, BaselineColors.onTertiaryContainer, ColorPalette.brandColor, ColorPalette.borderColor, ColorPalette.accentColor, ColorPalette.borderColor, ColorPalette.backgroundColor, ColorPalette.errorColor, ColorPalette.textPrimaryColor, BaselineColors.inverseSurface, BaselineColors.inverseOnSurface, ColorPalette.successColor, BaselineColors.onError, BaselineColors.errorContainer, BaselineColors.onErrorContainer, ColorPalette.overlayColor, ColorPalette.shadowColor, BaselineColors.scrim, BaselineColors.surfaceBright, BaselineColors.surfaceContainer, BaselineColors.surfaceContainerHigh, BaselineColors.surfaceContainerHighest, BaselineColors.surfaceContainerLow, BaselineColors.surfaceContainerLowest, BaselineColors.surfaceDim);
    }

    public static final void ThemeContent(boolean darkTheme, Composer composer, int changed) {
        Composer2 composer2 = new Composer2(composer);
        composer2.startRestartGroup(-275274151);
        // The body is skipped only when changed & 17 equals 16 and the composer is skipping. For
        // example, changed 16 gives 16 and may skip, while changed 49 gives 17 and the body runs.
        if ((changed & 17) != 16 || !composer2.isSkipping()) {
            composer2.startDefaults();
            // When bit 1 is set and the defaults are still valid, the defaults group is skipped
            // and the caller's darkTheme is kept.
            if ((changed & 1) != 0 && !composer2.isDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else if ((((Configuration) composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32) {
                darkTheme = true;
            } else {
                darkTheme = false;
            }
            composer2.endDefaults();
            View view = (View) composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // Every startReplaceGroup is paired with an end(false). The outer group closes after
            // the edit-mode check either way, so the groups stay balanced.
            composer2.startReplaceGroup(1478140661);
            if (!view.isInEditMode()) {
                composer2.startReplaceGroup(1478142050);
                boolean viewChanged = composer2.changed(view);
                Object remembered = composer2.rememberedValue();
                // A new BackAction is made only when the view changed or the slot still holds
                // Composer's empty sentinel. Otherwise the remembered instance is reused.
                if (viewChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new BackAction(view, 0);
                    composer2.updateRememberedValue(remembered);
                }
                NullaryFunction effect = (NullaryFunction) remembered;
                composer2.end(false);
                ComposerUtils.sideEffect(effect, composer2);
            }
            composer2.end(false);
            TypeScale typography = TypographyDefaults.typography;
            ThemeProvider.provide(defaultColors, null, typography, composer2, 3462);
        } else {
            composer2.skipToGroupEnd();
        }
        // A non-null scope gets a ThemeContentLambda that captures the resolved darkTheme, so the
        // runtime can call ThemeContent again.
        RestartScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemeContentLambda(darkTheme, changed);
        }
    }
}
