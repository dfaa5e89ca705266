@file:OptIn(ExperimentalFoundationApi::class)

package B

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * The lazy layout's item provider (ComposeLambda kind 1): c() the item count, d(index) an item's
 * key, d.b(key) a key's index. The library's interface is experimental, so it is held here.
 */
@Suppress("ClassName")
class i(val provider: LazyLayoutItemProvider) {
    fun c(): Int = provider.itemCount

    fun d(index: Int): Any = provider.getKey(index)

    val d: i
        get() = this

    fun b(key: Any): Int = provider.getIndex(key)
}

/**
 * Kind 6: the effect a cached item's content keeps while composed; when the item leaves
 * composition its cached content ([C.r_2.b]) is dropped, so the next use builds it again.
 */
@Suppress("ClassName")
class z_2(private val item: Any?, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            if (kind == 6) (item as C.r_2).b = null
        }
    }
}
