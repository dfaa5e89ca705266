package app.checkout;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposableContent;

/** The content of the app's theme: the chat screen over the theme's background. */
public final class BackdropContent implements ComposableContent {
    public static final BackdropContent INSTANCE = new BackdropContent();

    private BackdropContent() {
    }

    @Override
    public Object invoke(Object argument, Object composer, Object changed) {
        ScreenContent.backdrop.invoke((Composer) composer, (Integer) changed);
        return kotlin.Unit.INSTANCE;
    }
}
