package v0

import android.view.MotionEvent

/**
 * The view interop touch filter FlowActionHandler kind 28 hands events to: a is its handler. The
 * library's own filter class is internal to it, so this holds the same handler.
 */
@Suppress("ClassName")
class u_2(val a: (MotionEvent) -> Any?)
