package tokens

import androidx.compose.material3.darkColorScheme

/** Material 3's dark baseline colours, as packed colour values, for the roles the app leaves alone. */
object BaselineColors {
    private val baseline = darkColorScheme()
    @JvmField val inversePrimary = baseline.inversePrimary.value.toLong()
    @JvmField val secondaryContainer = baseline.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = baseline.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = baseline.tertiary.value.toLong()
    @JvmField val onTertiary = baseline.onTertiary.value.toLong()
    @JvmField val tertiaryContainer = baseline.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = baseline.onTertiaryContainer.value.toLong()
    @JvmField val inverseSurface = baseline.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = baseline.inverseOnSurface.value.toLong()
    @JvmField val onError = baseline.onError.value.toLong()
    @JvmField val errorContainer = baseline.errorContainer.value.toLong()
    @JvmField val onErrorContainer = baseline.onErrorContainer.value.toLong()
    @JvmField val scrim = baseline.scrim.value.toLong()
    @JvmField val surfaceBright = baseline.surfaceBright.value.toLong()
    @JvmField val surfaceContainer = baseline.surfaceContainer.value.toLong()
    @JvmField val surfaceContainerHigh = baseline.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = baseline.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = baseline.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = baseline.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim = baseline.surfaceDim.value.toLong()
}
