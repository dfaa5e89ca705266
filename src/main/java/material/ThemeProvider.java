/*
 * Java entry point to the app theme: it unwraps Compose's composer from Composer2 and forwards the
 * colours and typography to AppMaterialTheme.
 */
package material;

import runtime.Composer2;

public final class ThemeProvider {
    private ThemeProvider() {
    }

    // The shapes stay Material's own.
    public static void provide(ThemeColors colors, Object shapes, TypeScale typography, Composer2 composer, int changed) {
        MaterialThemeKt.AppMaterialTheme(colors, typography, composer.getComposer(), changed);
    }
}
