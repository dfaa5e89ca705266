package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes shared by the kit's views. */
data class YooDimens(
    val spacing: Dp = 8.dp,
    val buttonSize: Dp = 48.dp,
    val loadingButtonSize: Dp = 48.dp,
    val buttonCornerRadius: Dp = 12.dp,
    val buttonTextPadding: Dp = 16.dp
)

/** The default dimens, as LocalYooDimens starts with them. */
object ColorsSecondary {
    val instance = YooDimens()
}

/** The code-entry cells: their size, the gap between them, the corner and the text's lift. */
data class ButtonTheme(
    val spacing: Dp = 4.dp,
    val cellWidth: Dp = 40.dp,
    val cellHeight: Dp = 48.dp,
    val cornerRadius: Dp = 8.dp,
    val bottomSpacing: Dp = 2.dp
)
