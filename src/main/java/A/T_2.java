/*
 * One static forwarder with no state: the caller passes the composer and changed flags by hand,
 * and they go unchanged into the library call.
 */
package A;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** rowMeasurePolicy(arrangement, alignment): a Row's layout. Kotlin sees it as internal. */
public final class T_2 {
    private T_2() {
    }

    /**
     * changed carries the caller's Compose change bits for the arguments.
     */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
