package P;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Snapshot mutation policies by the names their callers use: f is structural equality. Raw, as
 * the runtime's own is, so a state of any type can take it (AnimatedNavigator's Boolean flag).
 */
@SuppressWarnings("rawtypes")
public final class Q_2 {
    public static final SnapshotMutationPolicy f = SnapshotStateKt.structuralEqualityPolicy();

    private Q_2() {
    }
}
