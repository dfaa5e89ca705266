package ru.evtatia.sdk.kassa.payments.model.mapper;

/** A window insets controller: l() asks for light (true) or dark status bar icons. */
public abstract class g_2 {
    public abstract void l(boolean light);

    // a: a view the page hosts, made by factory from the context (ComposeLambda kind 20):
    // AndroidView(factory, modifier) with no update.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(int changed, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 factory) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, null, composer, changed, 4);
    }
}
