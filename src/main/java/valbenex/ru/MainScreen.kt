package valbenex.ru

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.webview.BridgeInvoker
import app.chat.webview.ChatViewModel
import app.chat.webview.WebBackAction

/** The chat page in the controller's one WebView; while a failed load is retried, a notice on top. */
@Composable
fun MainScreen() {
    val activity = LocalContext.current as MainActivity
    val viewModel = viewModel { ChatViewModel(activity.chatWebViewHolder) }
    val retrying by viewModel.loadingState.collectAsState()
    BackHandler { WebBackAction(0, viewModel, activity).invoke() }
    Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
        AndroidView(factory = { context -> BridgeInvoker(viewModel, 1).invoke(context) as View }, modifier = Modifier.fillMaxSize())
        if (retrying) {
            Text(
                "Нет соединения. Повторяем…",
                color = Color.White,
                modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().background(Color(0xFF7289DA)).padding(8.dp),
            )
        }
    }
}
