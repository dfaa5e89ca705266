/*
 * Shows the chat WebView screen. It counts itself as a shown screen on the controller for as long
 * as it is composed. It passes start and stop lifecycle events to the controller, sends back
 * presses through WebBackAction, and builds the view through BridgeInvoker.
 */
package app.ui.chrome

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.webview.BridgeInvoker
import app.chat.webview.ChatViewModel
import app.chat.webview.WebBackAction
import valbenex.ru.MainActivity

/**
 * The chat page in the controller's one WebView; while a failed load is retried, a notice on top.
 * The WebView runs while this screen is shown and the app is in front, or while a call goes on.
 */
@Composable
fun AppChrome(model: ChatViewModel?) {
    // This cast throws if the composition's context is not MainActivity itself.
    val activity = LocalContext.current as MainActivity
    // A model passed in is used as is. Otherwise a model scoped to the current ViewModelStoreOwner
    // is created around the activity's controller.
    val viewModel = model ?: viewModel { ChatViewModel(activity.chatController) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on both the model and the lifecycle. If either one changes, onDispose
    // removes the observer and takes back the count before the effect runs again, so
    // shownScreenCount stays balanced.
    DisposableEffect(viewModel, lifecycle) {
        val controller = viewModel.controller
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) controller.setForeground(true)
            if (event == Lifecycle.Event.ON_STOP) controller.setForeground(false)
        }
        controller.shownScreenCount++
        controller.scheduleOnce()
        // A newly added observer receives the events up to the lifecycle's current state, so a
        // screen that appears while the app is started gets ON_START at once.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            // Each decrement pairs with the increment above, and scheduleOnce follows both
            // changes.
            controller.shownScreenCount--
            controller.scheduleOnce()
        }
    }
    val retrying by viewModel.retryingState.collectAsState()
    BackHandler { WebBackAction(0, viewModel, activity).invoke() }
    Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
        // The factory runs when the view is created, and BridgeInvoker kind 1 must return a View
        // or this cast throws.
        AndroidView(factory = { context -> BridgeInvoker(viewModel, 1).invoke(context) as View }, modifier = Modifier.fillMaxSize())
        // The notice is placed after the WebView in the Box, so it is drawn on top of the WebView.
        if (retrying) {
            Text(
                "Нет соединения. Повторяем…",
                color = Color.White,
                modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().background(Color(0xFF7289DA)).padding(8.dp),
            )
        }
    }
}
