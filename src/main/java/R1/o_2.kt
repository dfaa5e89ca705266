package R1

import ru.evtatia.sdk.two_fa.CONFIRMATION_HELP_ROUTE
import ru.evtatia.sdk.two_fa.domain.SessionType

// Kinds 3 and 4: open the help screen from the SMS and the e-mail confirmation.
@Suppress("ClassName")
internal class o_2(private val navController: C_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        val sessionType = if (kind == 3) SessionType.SMS else SessionType.EMAIL
        navController.navigate("$CONFIRMATION_HELP_ROUTE/$sessionType")
    }
}
