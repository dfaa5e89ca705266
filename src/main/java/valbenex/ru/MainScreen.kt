package valbenex.ru

import androidx.compose.runtime.Composable
import app.checkout.ScreenContent

// The app's theme around the chat screen.
@Composable
fun MainScreen() = ScreenContent.themed()
