package D

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

/** A BringIntoViewRequester (experimental in foundation, so held here rather than aliased). */
@Suppress("ClassName")
@OptIn(ExperimentalFoundationApi::class)
class c_2(val requester: BringIntoViewRequester) {
    /** bringIntoView(rect); null means the whole element. */
    suspend fun a(rect: Rect?) = requester.bringIntoView(rect)
}
