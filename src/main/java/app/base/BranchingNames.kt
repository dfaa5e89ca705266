package app.base

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

// Stands for GraphicsLayerOwnerLayer (internal): holds its draw block.
class DrawBlockHolder(@JvmField var callback: ((Canvas, GraphicsLayer?) -> Unit)?)

// The captured owner of a kind-3 effect holder (not identified).
interface PlatformEffectTarget

object ReadyFlag {
    // GlobalSnapshotManager.sent is private: read the real static field.
    val sent: AtomicBoolean
        get() = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
            .getDeclaredField("sent").apply { isAccessible = true }.get(null) as AtomicBoolean
}

// Weak references kept while any is alive; onEmpty runs once the list is empty.
class ReferenceRegistry(
    @JvmField val list: MutableVector<WeakReference<*>>,
    @JvmField val onEmpty: () -> Unit,
)
