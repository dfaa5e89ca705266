package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.lambdas.a
import ru.evtatia.sdk.kassa.payments.model.ScreenParts

object ErrorStateScreenKt {
    /**
     * An error in a sheet: the picture (none when 0), the title, a subtitle when given, and the
     * action's button with its text. The last two ints are the composer's changed and default flags.
     */
    @Suppress("UNUSED_PARAMETER")
    fun ErrorStateScreen(
        modifier: Modifier,
        image: Int,
        title: String,
        subtitle: String?,
        actionText: String,
        action: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = P.compose(composer) {
        Column(modifier.padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
            if (image != 0) Image(painterResource(image), null)
            Text(title)
            if (subtitle != null) Text(subtitle)
            // The payment screens' action button (ScreenContentLambda kind 10).
            ScreenParts.a(actionText, action, Modifier, ButtonDefaults.ContentPadding, currentComposer, 0)
        }
    }
}

object LoadingStateScreenKt {
    /** A sheet waiting for the payment API; static text, as an endless spinner never lets a screen settle. */
    @Suppress("UNUSED_PARAMETER")
    fun LoadingStateScreen(modifier: Modifier, composer: Composer, changed: Int, default: Int) = P.compose(composer) {
        Column(modifier.padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text("Подождите")
        }
    }
}
