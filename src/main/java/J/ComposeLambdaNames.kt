package J

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Kind 4: a context menu column's content (ComposeLambda kind 23): the menu's items come from its
 * builder, so with only the padding and colours at hand it keeps the padding's room.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun C_2(kind: Int, padding: PaddingValues, colors: x.a_2): (Any?, Composer, Int) -> Unit = { _, composer, _ ->
    P.compose(composer) { Spacer(Modifier.padding(padding)) }
}

/** A context menu's state (foundation's ContextMenuState, internal): open or closed. */
@Suppress("ClassName")
class N_2 {
    var open by androidx.compose.runtime.mutableStateOf(false)
}
