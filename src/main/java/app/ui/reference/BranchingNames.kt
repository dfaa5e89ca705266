package app.ui.reference

import java.lang.ref.WeakReference

interface SinkEvent

// A weak reference that also keeps its current value until removed.
class TrackedReference(referent: Any?) : WeakReference<Any?>(referent) {
    @JvmField var value: Any? = null

    fun remove(previous: Any?) {
        if (value == previous) clear()
    }
}
