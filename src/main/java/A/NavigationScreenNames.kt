package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * RowScope's instance as NavigationScreenLambda reads it: a is
 * the scope a Row gives its content, and a(scope, modifier) the title's share of the row,
 * weight(1f), so the actions sit at the end.
 */
@Suppress("ClassName")
object RowScopeNames {
    val a: RowScope = RowScopes.INSTANCE

    fun a(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
}

/** Arrangement.spacedBy(space, alignment): alignment places the row in the space left over. */
@Suppress("FunctionName")
fun h_2(space: Dp, alignment: (Int, LayoutDirection) -> Int): Arrangement.Horizontal =
    Arrangement.spacedBy(space, Alignment.Horizontal { _, left, layoutDirection -> alignment(left, layoutDirection) })

/** Spacer(modifier), with the composer first. */
@Suppress("ClassName")
object c_2 {
    fun a(composer: Composer, modifier: Modifier) = P.compose(composer) { Spacer(modifier) }
}

/**
 * The top bar's small lambdas of two arguments (arity 2): kind 1 places the actions row at the
 * end of the space left over (Alignment.End).
 */
@Suppress("UNUSED_PARAMETER")
class j(arity: Int, kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(space: Int, layoutDirection: LayoutDirection): Int =
        Alignment.End.align(0, space, layoutDirection)
}
