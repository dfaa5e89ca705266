package app.checkout;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposableContent;

/** The content of the app's theme: the chat screen over the theme's background. */
public final class ChatScreenContent implements ComposableContent {
    public static final ChatScreenContent INSTANCE = new ChatScreenContent();

    private ChatScreenContent() {
    }

    @Override
    public Object invoke(Object argument, Object composer, Object changed) {
        ScreenContent.chatScreen.invoke((Composer) composer, (Integer) changed);
        return kotlin.Unit.INSTANCE;
    }
}
