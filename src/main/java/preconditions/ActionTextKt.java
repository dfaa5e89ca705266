package preconditions;

import dagger.internal.Preconditions;

public final class ActionTextKt {
    private ActionTextKt() {
    }

    // A provides method must not return null; Dagger's own check says which method did.
    public static <T> T validate(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
