package R1

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import ru.evtatia.sdk.two_fa.CONFIRMATION_HELP_ROUTE
import ru.evtatia.sdk.two_fa.domain.SessionType

// Kinds 3 and 4: open the help screen from the SMS and the e-mail confirmation. Kind 5: the
// navOptions block of switching to the next confirmation (FlowActionHandler kind 4): the screen
// switched from leaves the back stack, so back does not return to it.
@Suppress("ClassName")
internal class o_2(private val navController: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 5) {
            val current = navController.currentBackStackEntry?.destination?.id ?: return
            (value as NavOptionsBuilder).popUpTo(current) { inclusive = true }
            return
        }
        val sessionType = if (kind == 3) SessionType.SMS else SessionType.EMAIL
        navController.navigate("$CONFIRMATION_HELP_ROUTE/$sessionType")
    }
}
