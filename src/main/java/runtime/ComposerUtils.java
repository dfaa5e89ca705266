package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.NullaryFunction;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    // What SideEffect does: the effect runs once the composition is applied.
    @SuppressWarnings("unchecked")
    public static void sideEffect(NullaryFunction effect, Composer2 composer) {
        composer.getComposer().recordSideEffect(effect);
    }

    // The runtime's own flag update, which Kotlin code may not call (it is internal there).
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
