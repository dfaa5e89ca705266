package A

import androidx.navigation.PopUpToBuilder
import ru.evtatia.sdk.two_fa.ENTRY_POINT_ROUTE
import ru.evtatia.sdk.two_fa.NavTransitionLambda
import ru.evtatia.sdk.two_fa.`TwoFaNavHost$getNextAvailableSession`
import ru.evtatia.sdk.two_fa.`TwoFaNavHost$navigateTo`
import ru.evtatia.sdk.two_fa.domain.SessionType

// Kind 17: the entry point's flow action. It gets the sessions the process offers, opens the first
// one the flow has a screen for (screens = a), and leaves the entry point off the back stack.
// With none left, the flow ends (c).
@Suppress("ClassName", "UNCHECKED_CAST")
internal class M_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(options: Any?) {
        val offered = (options as List<*>).filter { it in (a as List<*>) }
        val first = offered.firstOrNull() as SessionType? ?: return (c as () -> Unit)()
        (b as R1.C_2).navigate(`TwoFaNavHost$navigateTo`(first) + "/" + `TwoFaNavHost$getNextAvailableSession`(offered)) {
            // The flow's own popUpTo block (NavTransitionLambda kind 5) makes the pop inclusive.
            popUpTo(ENTRY_POINT_ROUTE, NavTransitionLambda.popUpToInclusive as PopUpToBuilder.() -> Unit)
        }
    }
}
