package v;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;

/**
 * The transitions' own add/remove and frame calls. Kotlin marks them internal to the animation
 * library, but they are public to Java under these names.
 */
public final class TransitionInternals {
    private TransitionInternals() {
    }

    public static void onFrame(Transition<?> transition, long frameTimeNanos, float durationScale) {
        transition.onFrame$animation_core_release(frameTimeNanos, durationScale);
    }

    public static void removeAnimation(InfiniteTransition transition, InfiniteTransition.TransitionAnimationState<?, ?> animation) {
        transition.removeAnimation$animation_core_release(animation);
    }

    public static void removeTransition(Transition<?> transition, Transition<?> child) {
        transition.removeTransition$animation_core_release(child);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void removeAnimation(Transition transition, Transition.DeferredAnimation animation) {
        transition.removeAnimation$animation_core_release(animation);
    }
}
