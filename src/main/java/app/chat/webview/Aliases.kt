package app.chat.webview

import android.os.Handler
import app.checkout.AudioRouteController
import app.theme.BackAction
import kotlinx.coroutines.flow.MutableStateFlow

