package b1;

/**
 * ui's popup window view (PopupLayout) is internal to Kotlin callers; its members the popup
 * content lambdas use are called from here.
 */
public final class PopupLayouts {
    private PopupLayouts() {
    }

    public static boolean canCalculatePosition(android.view.View popup) {
        return ((androidx.compose.ui.window.PopupLayout) popup).getCanCalculatePosition();
    }

    // The content's measured size positions the popup.
    // Its setter's JVM name carries Kotlin's value-class suffix, which Java can't spell: found by name.
    public static void contentSizeChanged(android.view.View popup, androidx.compose.ui.unit.IntSize size) {
        androidx.compose.ui.window.PopupLayout layout = (androidx.compose.ui.window.PopupLayout) popup;
        try {
            for (java.lang.reflect.Method method : layout.getClass().getMethods()) {
                if (method.getName().startsWith("setPopupContentSize")) {
                    method.invoke(layout, size);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        layout.updatePosition();
    }
}
