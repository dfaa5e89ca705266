package A;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance, the scope Row gives its content; Kotlin sees it as internal. */
final class RowScopes {
    private RowScopes() {
    }

    static final RowScope INSTANCE = RowScopeInstance.INSTANCE;
}
