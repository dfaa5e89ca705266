package topbarui

import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.LocalYooTypography
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarActionsLambda

// The top bars: an icon button (back), a title and actions, in the given packed colours.
// elevated (the callers' `enabled`) gives the bar its shadow.

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TopBarLayout(
    modifier: Modifier, icon: Painter, onIconClick: () -> Unit, title: ComposableLambda, actions: ComposableLambda,
    backgroundColor: Long, contentColor: Long, elevated: Boolean, composer: Composer, changed: Int
) = P.compose(composer) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = Color(backgroundColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        elevation = if (elevated) AppBarDefaults.TopAppBarElevation else 0.dp
    ) {
        TopBarActionsLambda(contentColor, icon, title, changed, actions, onIconClick)(this, currentComposer, 0)
    }
}

// The same bar; the defaults mask is only for the replay, every argument is given.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TopBarLayout2(
    modifier: Modifier, icon: Painter, onIconClick: () -> Unit, title: ComposableLambda, actions: ComposableLambda,
    backgroundColor: Long, contentColor: Long, elevated: Boolean, composer: Composer, changed: Int, defaults: Int
) = TopBarLayout(modifier, icon, onIconClick, title, actions, backgroundColor, contentColor, elevated, composer, changed)

/** A bar with a one-line text title, without shadow. */
@Suppress("FunctionName")
fun TopBarTitle(
    title: String, modifier: Modifier, icon: Painter, onIconClick: () -> Unit, actions: ComposableLambda,
    backgroundColor: Long, contentColor: Long, composer: Composer, changed: Int
) = TopBarLayout(modifier, icon, onIconClick, titleText(title), actions, backgroundColor, contentColor, false, composer, changed)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TopBarTitleStyledLayout(
    title: String, modifier: Modifier, icon: Painter, onIconClick: () -> Unit, actions: ComposableLambda,
    backgroundColor: Long, contentColor: Long, composer: Composer, changed: Int, defaults: Int
) = TopBarTitle(title, modifier, icon, onIconClick, actions, backgroundColor, contentColor, composer, changed)

private fun titleText(title: String): ComposableLambda = composableLambdaInstance(title.hashCode(), true) { composer: Composer, _: Int ->
    P.compose(composer) {
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = LocalYooTypography.current.title3.copy(color = Color.Unspecified))
    }
}
