package v;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.runtime.collection.MutableVector;

/**
 * Animation-core and runtime calls the animation lambdas make (AnimatedTransitionLambda kinds 8
 * and 9). Kotlin marks them internal to their libraries, but they are public to Java.
 */
public final class AnimationInternals {
    private AnimationInternals() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateState(AnimationScope scope, AnimationState state) {
        SuspendAnimationKt.updateState(scope, state);
    }

    public static AnimationState<?, ?> internalState(Animatable<?, ?> animatable) {
        return animatable.getInternalState$animation_core_release();
    }

    public static Object[] content(MutableVector<?> vector) {
        return vector.getContent();
    }
}
