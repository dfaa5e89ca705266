package R1

import androidx.navigation.NavController

// Kind 1: the help screen's back (NavContentLambda kind 1) leaves it for the screen below.
@Suppress("ClassName")
internal class p_2(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
