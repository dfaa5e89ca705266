package app.checkout;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposableContent;

/** The content of the app's theme: the chat screen over the theme's background. */
public final class ClientHost implements ComposableContent {
    public static final ClientHost INSTANCE = new ClientHost();

    private ClientHost() {
    }

    @Override
    public Object invoke(Object argument, Object composer, Object changed) {
        ScreenContent.backdrop.invoke((Composer) composer, (Integer) changed);
        return kotlin.Unit.INSTANCE;
    }
}
