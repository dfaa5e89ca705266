package B0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout node's factory (b) and setters (f measure policy, d density, g layout direction, h
 * view configuration): ComposeUiNode's companion, which Kotlin sees as internal.
 */
public final class i {
    private i() {
    }

    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetDensity();
    public static final kotlin.jvm.functions.Function2 g = ComposeUiNode.Companion.getSetLayoutDirection();
    public static final kotlin.jvm.functions.Function2 h = ComposeUiNode.Companion.getSetViewConfiguration();
}
