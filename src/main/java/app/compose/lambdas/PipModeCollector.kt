package app.compose.lambdas

import android.os.Build
import android.view.View
import androidx.navigation.NavBackStackEntry
import valbenex.ru.MainActivity

/** Flow collectors merged into one class; [kind] selects the body. */
class PipModeCollector(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : C6.f_2 {

    /**
     * scope is ignored. Kind 4 is handled by the else branch.
     */
    constructor(scope: z6.v_2, activity: MainActivity) : this(activity, 4)

    override suspend fun d(value: Any?) {
        when (kind) {
            0 -> {
                // Forward only the entries handled by the animated navigator.
                val animatedEntries = ArrayList<Any?>()
                // A new list is always forwarded, even when it is empty. Entries whose b.a is not
                // "animatedComposable" are dropped.
                for (entry in value as List<*>) {
                    if ((entry as NavBackStackEntry).b.a == "animatedComposable") {
                        animatedEntries.add(entry)
                    }
                }
                (captured as C6.f_2).d(animatedEntries)
            }

            1 -> {
                val fraction = (value as Number).toFloat()
                (captured as C0.P0_2).a.i(fraction)
            }

            2 -> {
                val controller = captured as H.u_2
                // Below API 34 the value is ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    H.i.a.a(controller.o(), controller.b as View)
                }
            }

            3 -> {
                val interaction = value as z.h_2
                val interactions = captured as a0.r_2
                // Start interactions are added, and end or cancel events remove the start they
                // carry in a. z.j only removes.
                when (interaction) {
                    is z.f_2 -> interactions.add(interaction)
                    is z.g_2 -> interactions.remove(interaction.a)
                    is z.d_2 -> interactions.add(interaction)
                    is z.e_2 -> interactions.remove(interaction.a)
                    is z.k_2 -> interactions.add(interaction)
                    is z.l_2 -> interactions.remove(interaction.a)
                    is z.j -> interactions.remove(interaction.a)
                }
            }

            else -> {
                val enabled = value as Boolean
                val sdkVersion = Build.VERSION.SDK_INT
                val activity = captured as MainActivity
                // Below API 31 no parameters are set. Any failure from createPipParams or
                // setPictureInPictureParams is swallowed.
                if (sdkVersion >= 31) {
                    runCatching {
                        activity.setPictureInPictureParams(activity.createPipParams(enabled))
                    }
                }
                // Turning the mode off while the activity is in picture-in-picture sends the task
                // to the back. A failure there is ignored.
                if (!enabled && activity.isInPictureInPictureMode) {
                    runCatching {
                        activity.moveTaskToBack(true)
                    }
                }
            }
        }
    }
}
