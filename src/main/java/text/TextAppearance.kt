package text

import androidx.compose.ui.text.TextStyle
import app.dispatch.TextWeight
import ru.evtatia.sdk.kassa.payments.api.b_2

/** A text style from its size, weight and line height (packed sp values); the rest keep their defaults. */
class TextAppearance(
    @Suppress("UNUSED_PARAMETER") color: Long,
    fontSize: Long,
    weight: TextWeight,
    @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
    @Suppress("UNUSED_PARAMETER") textAlign: Int,
    lineHeight: Long,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    val style = TextStyle(fontSize = b_2.unpack(fontSize), fontWeight = weight.fontWeight, lineHeight = b_2.unpack(lineHeight))
}
