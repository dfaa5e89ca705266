/*
 * Named text weights, each wrapping a Compose FontWeight: display and strong are Medium, title
 * SemiBold, regular Normal, small Light.
 */
package app.dispatch

import androidx.compose.ui.text.font.FontWeight

class TextWeight(val fontWeight: FontWeight) {
    companion object {
        @JvmField val display = TextWeight(FontWeight.Medium)
        @JvmField val title = TextWeight(FontWeight.SemiBold)
        @JvmField val strong = TextWeight(FontWeight.Medium)
        @JvmField val regular = TextWeight(FontWeight.Normal)
        @JvmField val small = TextWeight(FontWeight.Light)
    }
}
