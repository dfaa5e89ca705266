/*
 * Receives values from flows through the suspend function d. The kind chooses how each value is
 * handled, and captured holds the one object it acts on. Kind 0 filters navigation entries and
 * forwards them to another collector, kind 1 writes a float state, and kind 2 starts stylus
 * handwriting. Kind 3 keeps a list of active interactions, and every other kind updates
 * picture-in-picture for MainActivity. For kind 3, an end event that arrives before its start
 * leaves that start in the list.
 */
package app.compose.lambdas

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import valbenex.ru.MainActivity

/** Flow collectors merged into one class; [kind] selects the body. */
class PipModeCollector(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : C6.f_2 {

    /**
     * The scope is not stored. The activity becomes captured with kind 4, so every value runs the
     * picture-in-picture branch.
     */
    constructor(scope: z6.v_2, activity: MainActivity) : this(activity, 4)

    override suspend fun d(value: Any?) {
        when (kind) {
            0 -> {
                // Forward only the entries handled by the animated navigator.
                val animatedEntries = ArrayList<Any?>()
                // An empty input list still forwards an empty list.
                for (entry in value as List<*>) {
                    if ((entry as NavBackStackEntry).destination.navigatorName == "animatedComposable") {
                        animatedEntries.add(entry)
                    }
                }
                (captured as C6.f_2).d(animatedEntries)
            }

            1 -> {
                // Any Number is accepted and converted to Float before it is stored in the a of
                // captured.
                val fraction = (value as Number).toFloat()
                (captured as C0.P0_2).a.floatValue = fraction
            }

            2 -> {
                val controller = captured as H.u_2
                // Kind 2 ignores the value. On API 34 and above it asks controller.o() to start
                // handwriting on controller.b, which must be a View.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.o().startStylusHandwriting(controller.b as View)
                }
            }

            3 -> {
                val interaction = value as Interaction
                val interactions = captured as SnapshotStateList<Interaction>
                // Start interactions are added, and end or cancel events remove the start they
                // carry in a. PressInteraction.Cancel only removes.
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }

            else -> {
                // A non-Boolean value throws ClassCastException here, outside runCatching.
                val enabled = value as Boolean
                val sdkVersion = Build.VERSION.SDK_INT
                val activity = captured as MainActivity
                // Below API 31 no parameters are set. Any failure from buildPipParams or
                // setPictureInPictureParams is swallowed.
                if (sdkVersion >= 31) {
                    runCatching {
                        activity.setPictureInPictureParams(activity.buildPipParams(enabled))
                    }
                }
                // Example: if enabled is false while the activity is in picture-in-picture mode,
                // moveTaskToBack(true) is called. If enabled is true, or the activity is not in
                // that mode, nothing more happens.
                if (!enabled && activity.isInPictureInPictureMode) {
                    runCatching {
                        activity.moveTaskToBack(true)
                    }
                }
            }
        }
    }
}
