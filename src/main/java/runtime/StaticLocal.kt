package runtime

import androidx.compose.runtime.CompositionLocal

class StaticLocal(val local: CompositionLocal<*>)
