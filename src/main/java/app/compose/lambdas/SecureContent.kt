package app.compose.lambdas

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

/**
 * The 2FA flow's screen content (ScreenContentLambda kind 0): [content] is shown with the
 * NavController, and while it is on screen the activity's window is marked secure, so the codes
 * it shows stay out of screenshots and the recent-apps preview. It restarts through kind 0, which
 * calls it again with the same arguments.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("UnusedReceiverParameter", "UNCHECKED_CAST")
fun AnimatedContentKt.SecureContent(
    navController: NavController,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -1147238518)
    P.compose(composer) {
        val context = LocalContext.current
        DisposableEffect(context) {
            val window = context.activity()?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
        }
        content.invoke(navController, androidx.compose.runtime.currentComposer, 8)
    }
    // The merged lambda is typed (Any?, Any?) -> Any?; the scope calls it with the composer.
    composer.endRestartGroup()?.updateScope(ScreenContentLambda(navController, null, content, changed, 0) as (Composer, Int) -> Unit)
}

// The first Activity down the ContextWrapper chain, or null.
private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}
