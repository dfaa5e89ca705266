/*
 * The restart block that ThemeContent stores in its scope. Calling it re-runs ThemeContent with
 * the captured darkTheme.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.BinaryFunction;

public final class ThemeContentLambda implements BinaryFunction {
    public final boolean darkTheme;

    public ThemeContentLambda(boolean darkTheme, int unused) {
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerParam = (Composer) composer;
        // The flags come from updateChangedFlags(49), not from the changed argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        AppThemeHolder.ThemeContent(this.darkTheme, composerParam, flags);
        return kotlin.Unit.INSTANCE;
    }
}
