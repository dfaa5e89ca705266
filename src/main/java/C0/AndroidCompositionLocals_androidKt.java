package C0;

/**
 * ui's ProvideAndroidCompositionLocals under the name ComposeLambda kind 4 imports it by. Its
 * view class (AndroidComposeView) is internal to Kotlin and unreadable to javac, so the call is
 * looked up by name.
 */
public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    public static void a(android.view.ViewGroup owner, kotlin.jvm.functions.Function2<?, ?, ?> content,
            androidx.compose.runtime.Composer composer, int changed) {
        try {
            for (java.lang.reflect.Method method : Class.forName("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethods()) {
                if (method.getName().equals("ProvideAndroidCompositionLocals")) {
                    method.invoke(null, owner, content, composer, changed);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ui's ProvideCommonCompositionLocals(owner, uriHandler, content): the locals every compose
     * view gives its content. Internal to ui, so looked up by name too.
     */
    public static void common(Object owner, androidx.compose.ui.platform.UriHandler uriHandler,
            kotlin.jvm.functions.Function2<?, ?, ?> content, androidx.compose.runtime.Composer composer, int changed) {
        try {
            for (java.lang.reflect.Method method : Class.forName("androidx.compose.ui.platform.CompositionLocalsKt").getMethods()) {
                if (method.getName().equals("ProvideCommonCompositionLocals")) {
                    method.invoke(null, owner, uriHandler, content, composer, changed);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
