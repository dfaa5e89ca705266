package app.compose.lambdas

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.reflect.Method
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams

// The code's length, as the payment auth code entry checks it (AnimatedTransitionLambda kind 6).
val PaymentResultParams.b: Int get() = codeLength

// NavController's addEntryToBackStack, the step navigate takes once the navigator has taken the
// entry (AnimatedTransitionLambda kind 3). It is private to the controller and no public call
// does the same, so the real method is called.
fun NavController.a(node: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) {
    addEntryToBackStack.invoke(this, node, args, entry, restored)
}

private val addEntryToBackStack: Method by lazy {
    NavController::class.java.getDeclaredMethod(
        "addEntryToBackStack",
        NavDestination::class.java,
        Bundle::class.java,
        NavBackStackEntry::class.java,
        List::class.java
    ).apply { isAccessible = true }
}

// A subtype check's fork point result (AnimatedTransitionLambda kind 4): it is set only through
// fork, which keeps a true result and otherwise takes the given one.
var kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.ForkPointContext.Default.a: Boolean
    get() = result
    set(value) = fork { value }
