package valbenex.ru

import android.content.Context
import app.chat.webview.ChatWebController
import app.chat.webview.WebBridge
import app.checkout.AudioRouteController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One chat controller for the app, so its WebView outlives the activity. */
@Module
@InstallIn(SingletonComponent::class)
object ChatModule {
    @Provides
    @Singleton
    fun chatWebController(@ApplicationContext context: Context): ChatWebController =
        ChatWebController(WebBridge(context, AudioRouteController(context)), context)
}
