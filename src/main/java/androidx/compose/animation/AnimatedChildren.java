package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** AnimatedEnterExitImpl, an animated content's child; Kotlin sees it as internal. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AnimatedChildren {
    private AnimatedChildren() {
    }

    // Whether an exit keeps its child until the other transitions finish (its data is internal).
    public static boolean holds(ExitTransition exit) {
        return exit.getData$animation_release().getHold();
    }

    // No lookahead callback (the argument's default, mask bit 6).
    static void enterExit(Transition transition, Function1 visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, Function2 shouldDispose, Function3 content, Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDispose, null,
                content, composer, changed, 0);
    }
}
