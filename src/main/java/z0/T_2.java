package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** materializerOf(modifier): the layout's modifier, applied to its node. Kotlin sees it as internal. */
public final class T_2 {
    private T_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<Object, Composer, Integer, Unit> h(Modifier modifier) {
        return (Function3) LayoutKt.materializerOf(modifier);
    }
}
