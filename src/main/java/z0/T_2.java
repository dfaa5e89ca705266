package z0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/** modifierMaterializerOf: the layout's modifier, applied to its node. Kotlin sees it as internal. */
public final class T_2 {
    private T_2() {
    }

    public static kotlin.jvm.functions.Function3 h(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }
}
