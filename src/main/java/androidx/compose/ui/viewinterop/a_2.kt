package androidx.compose.ui.viewinterop

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// AndroidView(factory, modifier, update), under the name its restart lambda calls it by.
@Suppress("ClassName")
object a_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(factory: (Any?) -> Any?, modifier: Modifier, update: (Any?) -> Unit, composer: Composer, changed: Int) =
        P.compose(composer) {
            AndroidView({ factory(it) as View }, modifier, update)
        }
}
