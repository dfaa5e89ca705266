package runtime;

import androidx.compose.runtime.Composer;

/** The value of a slot nothing was remembered in. */
public final class ComposerEmpty {
    public static final Object VALUE = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
