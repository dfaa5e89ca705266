package ru.evtatia.sdk.kassa.payments.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Sizes the payment sheets share. */
object CustomDimens {
    // The lowest a bottom sheet is drawn, so a short state doesn't make it jump.
    val bottomDialogMinHeight = 320.dp
}

object ComposeMoneyUtilsKt {
    /** A bottom sheet's rounded top corners. */
    @Suppress("UNUSED_PARAMETER")
    fun roundBottomSheetCorners(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int): Modifier =
        modifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
}
