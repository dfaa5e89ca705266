package ru.evtatia.sdk.march

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** A screen's back press, joined to activity-compose's BackHandler (enabled, onBack). */
@Composable
fun BackPressHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
