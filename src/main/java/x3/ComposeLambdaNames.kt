package x3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object b_2 {
    /** The 3-D Secure page's bar (ComposeLambda kind 18): close, and a progress line while loading. */
    @Suppress("UNUSED_PARAMETER")
    fun d(onClose: () -> Unit, loading: Boolean, composer: Composer, changed: Int) = P.compose(composer) {
        Column(Modifier.fillMaxWidth()) {
            TextButton(onClick = onClose) { Text("Закрыть") }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
