package B0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the layout node constructor and the setters a node is given. The
 * node interface is internal to Kotlin callers, so they are read from Java.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class i {
    private i() {
    }

    public static final Function0<Object> b = (Function0) androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> c = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> e = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> f = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> d = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
    public static final Function2<Object, Object, Unit> g = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
    public static final Function2<Object, Object, Unit> h = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
    public static final Function2<Object, Object, Unit> i = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
}
