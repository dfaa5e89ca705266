package A

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Ref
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
        if (kind == 5) {
            // Kind 5: a text field's edit commands (AnimatedTransitionLambda kind 2). They are applied
            // by the edit processor (a), the new value is sent to the session (c, filled once it
            // exists) and then to the field's value callback (b).
            val value = (a as EditProcessor).apply(options as List<EditCommand>)
            ((c as Ref.ObjectRef<*>).element as TextInputSession?)?.updateState(null, value)
            (b as (TextFieldValue) -> Unit)(value)
            return
        }
        val offered = (options as List<*>).filter { it in (a as List<*>) }
        val first = offered.firstOrNull() as SessionType? ?: return (c as () -> Unit)()
        (b as NavController).navigate(`TwoFaNavHost$navigateTo`(first) + "/" + `TwoFaNavHost$getNextAvailableSession`(offered)) {
            // The flow's own popUpTo block (NavTransitionLambda kind 5) makes the pop inclusive.
            popUpTo(ENTRY_POINT_ROUTE, NavTransitionLambda.popUpToInclusive as PopUpToBuilder.() -> Unit)
        }
    }
}
