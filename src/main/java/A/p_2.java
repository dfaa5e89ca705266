package A;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** rememberBoxMeasurePolicy(alignment, false): a Box's layout. Kotlin sees it as internal. */
public final class p_2 {
    private p_2() {
    }

    public static MeasurePolicy f(Alignment alignment, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, changed);
    }
}
