package x

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// A context menu's colours and item. Foundation's own (ContextMenuColors, ContextMenuItem) are
// internal, so the item is drawn with the public pieces: a clickable one-line text.
@Suppress("ClassName")
class a_2(val backgroundColor: Color, val textColor: Color, val disabledTextColor: Color)

@Suppress("ClassName")
object m_2 {
    @Composable
    fun b(label: String, enabled: Boolean, colors: a_2, modifier: Modifier, onClick: () -> Unit) {
        Text(
            label,
            modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (enabled) colors.textColor else colors.disabledTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
