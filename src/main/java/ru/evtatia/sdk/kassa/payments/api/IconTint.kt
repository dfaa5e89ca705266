package ru.evtatia.sdk.kassa.payments.api

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.LocalYooTypography

/** The button's loading indicator, in the given packed colour. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IconTint(color: Long, composer: Composer, changed: Int) = P.compose(composer) {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = Color(color.toULong()),
        strokeWidth = 2.dp
    )
}

/** The button's label, in the button text style (medium body) and the button's content colour. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IconLabel(label: String, composer: Composer, changed: Int) = P.compose(composer) {
    Text(
        label,
        Modifier.testTag("Button.text"),
        style = LocalYooTypography.current.bodyMedium.copy(color = Color.Unspecified)
    )
}
